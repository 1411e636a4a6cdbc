package tr.brirovex.bilgepuan.extras;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts a font from the assets on every TextView (buttons and edit texts included) of a view tree.
 */
public class FontHelper {

    private static final Map<String, Typeface> sTypefaces = new HashMap<>();

    /**
     * @param fontPath the font file's path inside the assets, e.g. getString(R.string.font)
     */
    public static void applyFont(Context context, View root, String fontPath) {
        applyTypeface(root, getTypeface(context, fontPath));
    }

    static synchronized Typeface getTypeface(Context context, String fontPath) {
        Typeface typeface = sTypefaces.get(fontPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), fontPath);
            sTypefaces.put(fontPath, typeface);
        }
        return typeface;
    }

    private static void applyTypeface(View view, Typeface typeface) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Keeps a bold or italic style that the view already has.
            Typeface current = textView.getTypeface();
            textView.setTypeface(typeface, current == null ? Typeface.NORMAL : current.getStyle());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface);
            }
        }
    }
}
