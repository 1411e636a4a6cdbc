/*
 * Hosts a subclass layout in a DialogFragment: onCreateView strips the title, inflates
 * getLayoutId, binds its views, then calls initScreen and bindEvents in that order, so both hooks
 * can use bound views. onDestroyView releases the binding.
 */
package tr.brirovex.bilgepuan.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for centred dialogs. Subclasses return a layout from getLayoutId; it is inflated and bound
 * with ButterKnife, then initScreen and bindEvents run.
 */
public abstract class BaseDialog extends DialogFragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is embedded rather than shown as a dialog, and the
        // title feature has to be requested before the dialog's content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initScreen();
        bindEvents();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public abstract int getLayoutId();

    public void initScreen() {
    }

    public void bindEvents() {
    }
}
