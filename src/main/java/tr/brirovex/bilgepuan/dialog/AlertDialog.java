/*
 * Two-button alert with a title, a description and an optional image; the text is set through
 * setters and the result is delivered through Callback. The setters only store values, and
 * initScreen copies them into the bound views, so values set after it runs are not shown. A tap on
 * either button reports to the callback and then closes the dialog.
 */
package tr.brirovex.bilgepuan.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import tr.brirovex.bilgepuan.R;

public class AlertDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.bPositive)
    Button bPositive;
    @BindView(R.id.bNegative)
    Button bNegative;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imageView)
    ImageView imageView;

    private String mTitle;
    private String mDescription;
    private String mPositive;
    private String mNegative;
    /**
     * -1 means no image, and initScreen then leaves the layout's own image in place.
     */
    private int mImgResId = -1;
    private boolean mIsHtmlContent = false;

    private Callback mCallback;

    @Override
    public void bindEvents() {
        bPositive.setOnClickListener(this);
        bNegative.setOnClickListener(this);
    }

    @Override
    public void initScreen() {
        // Null or empty values keep the layout's default text, so callers set only what they want
        // changed.
        if (!TextUtils.isEmpty(mTitle)) tvTitle.setText(mTitle);
        if (!TextUtils.isEmpty(mDescription)) {
            // When mIsHtmlContent is set, markup such as <b> in the description is rendered as
            // styled text instead of shown literally.
            if (mIsHtmlContent) {
                tvDescription.setText(Html.fromHtml(mDescription));
            } else {
                tvDescription.setText(mDescription);
            }
        }
        if (!TextUtils.isEmpty(mPositive)) bPositive.setText(mPositive);
        if (!TextUtils.isEmpty(mNegative)) bNegative.setText(mNegative);
        if (mImgResId != -1) imageView.setImageResource(mImgResId);
    }

    @Override
    public void onClick(View v) {
        if (bPositive == v) {
            if (mCallback != null) mCallback.onPositiveClick();
        } else if (bNegative == v) {
            if (mCallback != null) mCallback.onNegativeClick();
        }
        // Closes after either button, even when no callback is set.
        dismiss();
    }

    public void setIsHtmlContent(boolean isHtmlContent) {
        this.mIsHtmlContent = isHtmlContent;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setPositive(String positive) {
        mPositive = positive;
    }

    public void setNegative(String negative) {
        mNegative = negative;
    }

    public void setImgResId(int imgResId) {
        this.mImgResId = imgResId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {

        void onPositiveClick();

        void onNegativeClick();

    }

}
