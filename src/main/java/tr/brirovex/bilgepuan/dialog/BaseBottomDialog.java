/*
 * Base for bottom sheet dialogs: subclasses supply a layout id and fill in initScreen and
 * bindEvents. This class inflates the layout, binds views with ButterKnife, then calls initScreen
 * and bindEvents in that order. It also makes the window and the sheet container transparent, and
 * unbinds the views when the view is destroyed.
 */
package tr.brirovex.bilgepuan.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import tr.brirovex.bilgepuan.App;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.PreferencesHelper;

public class BaseBottomDialog extends BottomSheetDialogFragment {

    private BaseActivity mActivity;
    private Context mContext;
    private PreferencesHelper mPreferencesHelper;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        mContext = getContext();
        mActivity = (BaseActivity) getActivity();
        // -1, the default from getLayoutId, means the subclass has no layout. The superclass view
        // is used instead, and no binding or hooks run.
        if (layoutId != -1) {
            View view = inflater.inflate(layoutId, container);
            // Binding must come before initScreen, which reads bound fields. The preferences
            // helper is also created before the hooks, so getPreferences returns it inside them.
            mUnbinder = ButterKnife.bind(this, view);
            mPreferencesHelper = new PreferencesHelper(mContext);
            initScreen();
            bindEvents();
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The parent is the bottom sheet container, whose own background would otherwise show
        // behind the layout.
        View parentView = (View) getView().getParent();
        parentView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder stays null when no layout was bound, so there is nothing to release.
        if (mUnbinder != null) mUnbinder.unbind();
    }


    public void initScreen() {
    }

    public void bindEvents() {
    }

    public int getLayoutId() {
        return -1;
    }

    public App getApp() {
        return (App) getActivity().getApplication();
    }

    public PreferencesHelper getPreferences() {
        return mPreferencesHelper;
    }
}
