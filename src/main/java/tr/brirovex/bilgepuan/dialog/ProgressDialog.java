/*
 * Shows a blocking progress overlay as a dialog fragment with a transparent, untitled window. A
 * single instance is kept in a static field and made non-cancelable when instance() first creates
 * it. That field is replaced by whichever instance goes through onCreate.
 */
package tr.brirovex.bilgepuan.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import tr.brirovex.bilgepuan.R;

public class ProgressDialog extends DialogFragment {

    private Activity mActivity;
    private boolean mIsCancelable;
    /**
     * Shared across callers, so instance() returns the same fragment until onCreate swaps it.
     */
    private static ProgressDialog mDialog = null;

    public static ProgressDialog instance() {
        if (mDialog == null) {
            mDialog = new ProgressDialog();
            mDialog.setCancelable(false);
        }
        return mDialog;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the framework builds a new fragment, for example on restore, storing it here makes
        // instance() return the one that is actually attached.
        mDialog = this;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, container);
        initViews(view);
        bindEvents();
        return view;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied once the dialog exists: keeps the keyboard hidden, drops the title and clears
        // the window background.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void bindEvents() {

    }

    private void initViews(View view) {
    }
}
