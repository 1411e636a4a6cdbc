package tr.brirovex.bilgepuan.extras;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import tr.brirovex.bilgepuan.App;
import tr.brirovex.bilgepuan.dialog.ProgressDialog;

/**
 * Base for screens. A subclass returns its layout from getLayoutId; the layout is set and bound
 * with ButterKnife before initScreen and then bindEvents run.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;
    private PreferencesHelper mPreferencesHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mProgressDialog = ProgressDialog.instance();
        mProgressDialog.setCancelable(false);
        initScreen();
        bindEvents();
    }

    public abstract int getLayoutId();

    public void initScreen() {
    }

    public void bindEvents() {
    }

    @Nullable
    public App getApp() {
        return (App) getApplication();
    }

    public Context getContext() {
        return this;
    }

    public PreferencesHelper getPreferences() {
        if (mPreferencesHelper == null) {
            mPreferencesHelper = new PreferencesHelper(this);
        }
        return mPreferencesHelper;
    }

    public void showDialog(DialogFragment dialogFragment) {
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
    }

    public void showProgressDialog() {
        // The dialog is shared: it is shown only when no screen holds it yet (added or pending).
        if (mProgressDialog.getFragmentManager() == null) {
            showDialog(mProgressDialog);
        }
    }

    public void hideProgressDialog() {
        // Callers also hide when nothing was shown; a dialog with no fragment manager is skipped.
        FragmentManager manager = mProgressDialog.getFragmentManager();
        if (manager != null) {
            mProgressDialog.dismissAllowingStateLoss();
            // Removed now, so that a show right after this hide adds the dialog again.
            manager.executePendingTransactions();
        }
    }

    public void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void setVisibilityHomeButton(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(visible);
            actionBar.setDisplayShowHomeEnabled(visible);
        }
    }

    /**
     * White status bar with dark icons (the icons only from API 23 on).
     */
    public void setStatusBarToLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }
}
