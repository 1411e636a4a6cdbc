/*
 * Builds one tag as a horizontal row of two TextViews, the label and a cross, on a rounded,
 * bordered background whose sizes are given in dp and turned into pixels by the display density.
 * Its three handlers read the listener when the event happens and ask the parent for this view's
 * index, so a tag reports where it sits now, not where it was first added. The container sets the
 * listener through the package-private setter.
 */
package tr.brirovex.bilgepuan.tagContainerLayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tr.brirovex.bilgepuan.R;

/**
 * One tag of a TagContainerLayout: its text in a rounded box with a cross at the end. A tap on the
 * tag, a long press on it and a tap on its cross go to the OnTagClickListener with the tag's
 * current position in its container.
 */
public class TagView extends LinearLayout {

    /**
     * Each position is the tag's index among its container's children, or -1 when it has no
     * ViewGroup parent.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    /**
     * Set once in the constructor and never changed, so getText matches the label that was built
     * from it.
     */
    private final String mText;
    private final TextView mCross;
    private OnTagClickListener mListener;

    public TagView(Context context, String text) {
        super(context);
        mText = text;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padH = dp(10), padV = dp(6);
        // The right padding is smaller because the cross carries its own 6 dp padding on each
        // side.
        setPadding(padH, padV, dp(4), padV);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setColor(ContextCompat.getColor(context, R.color.tagBackground));
        background.setStroke(dp(1), ContextCompat.getColor(context, R.color.tagBorder));
        setBackground(background);

        int textColor = ContextCompat.getColor(context, R.color.tagText);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        // The label and the cross share size and color, so they look alike on the centered row.
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCross = new TextView(context);
        mCross.setText(R.string.tag_cross);
        mCross.setTextColor(textColor);
        mCross.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mCross.setPadding(dp(6), 0, dp(6), 0);
        addView(mCross, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click is ignored; the listener is looked up when the click
                // comes, so a later setOnTagClickListener also takes effect on existing tags.
                if (mListener != null) mListener.onTagClick(getPosition(), mText);
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) mListener.onTagLongClick(getPosition(), mText);
                // Returning true consumes the long press, so no plain click is sent after it.
                return true;
            }
        });
        // The cross handles its own taps, so a tap on it is reported as a cross click and not also
        // as a tag click.
        mCross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onTagCrossClick(getPosition());
            }
        });
    }

    public String getText() {
        return mText;
    }

    /**
     * Package-private, so only code in this package, such as the container, can set it.
     */
    void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    private int getPosition() {
        // indexOfChild searches the children, once per event; it gives -1 if this tag is not among
        // them.
        return getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).indexOfChild(this) : -1;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px, and 4 dp at density 0.75
        // gives 3 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
