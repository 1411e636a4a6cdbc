/*
 * Sets the app font on each text view at construction. The typeface comes from FontHelper's cache,
 * so all instances share one Typeface per font path.
 */
package tr.brirovex.bilgepuan.extras;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import tr.brirovex.bilgepuan.R;

/**
 * TextView that shows its text in the app font (the asset that R.string.font names).
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
        init(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing the current style keeps bold or italic from the XML; with no typeface set the
        // style is 0, normal.
        int style = getTypeface() == null ? 0 : getTypeface().getStyle();
        setTypeface(FontHelper.getTypeface(context, context.getString(R.string.font)), style);
    }
}
