/*
 * Serves as a base for screens that supply a layout id. onCreateView inflates that layout, binds
 * views with ButterKnife, creates a PreferencesHelper and a progress dialog, then calls
 * initScreen, so subclasses can use bound views and preferences there. Subclasses that keep the
 * default -1 get the plain Fragment view and none of that setup. The host activity is cast to
 * BaseActivity on each view creation and is used to show dialogs.
 */
package tr.brirovex.bilgepuan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import tr.brirovex.bilgepuan.App;
import tr.brirovex.bilgepuan.dialog.ProgressDialog;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.PreferencesHelper;

public class BaseFragment extends Fragment {
    private ProgressDialog mProgressDialog;
    public Context mContext;
    private Unbinder mUnbinder;
    private BaseActivity mActivity;
    private PreferencesHelper mPreferencesHelper;

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        int layoutRes = getLayoutId();
        mContext = getContext();
        mActivity = (BaseActivity) getActivity();
        // With -1, mPreferencesHelper, mUnbinder and mProgressDialog stay unset, so getPreferences
        // returns null and the progress dialog methods do nothing on a first creation.
        if (layoutRes != -1) {
            View view = inflater.inflate(layoutRes, container, false);
            mUnbinder = ButterKnife.bind(this, view);
            mPreferencesHelper = new PreferencesHelper(mContext);
            initProgressDialog();
            // initScreen runs last, after binding and helper setup, so overrides can rely on both.
            initScreen();
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Null when no layout was inflated, so unbinding is skipped.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public int getLayoutId() {
        return -1;
    }

    public void initScreen() {
    }

    public void initProgressDialog() {
        mProgressDialog = ProgressDialog.instance();
        mProgressDialog.setCancelable(false);
    }

    @Nullable
    public App getApp() {
        // Returns null while the fragment is detached, since getActivity would then give null.
        if (isAdded()) {
            return (App) getActivity().getApplication();
        }
        return null;
    }

    public void replaceFragment(int container, Fragment fragment) {
        // Does nothing when the fragment is not attached.
        if (isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(container, fragment)
                    .commit();
        }
    }

    public void showDialog(DialogFragment dialogFragment) {
        dialogFragment.show(mActivity.getSupportFragmentManager(), dialogFragment.getTag());
    }

    public PreferencesHelper getPreferences() {
        return mPreferencesHelper;
    }

    public Unbinder getUnbinder() {
        return mUnbinder;
    }

    public void showProgressDialog() {
        // Showing only when the dialog is not already added or pending avoids adding the same
        // fragment twice.
        if (!(mProgressDialog == null || mProgressDialog.getFragmentManager() != null)) {
            showDialog(mProgressDialog);
        }
    }

    public void hideProgressDialog() {
        // A non-null fragment manager means the dialog has been added, so only then is it
        // dismissed.
        if (!(mProgressDialog == null || mProgressDialog.getFragmentManager() == null)) {
            mProgressDialog.dismiss();
        }
    }
}
