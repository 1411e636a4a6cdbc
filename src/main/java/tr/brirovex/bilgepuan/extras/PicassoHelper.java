package tr.brirovex.bilgepuan.extras;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images from the server's URLs into ImageViews. An empty URL loads nothing (Picasso
 * rejects "") and leaves the placeholder, if any.
 */
public class PicassoHelper {

    private final Context mContext;

    public PicassoHelper(Context context) {
        mContext = context;
    }

    public void load(ImageView imageView, String url) {
        request(url).into(imageView);
    }

    public void load(ImageView imageView, String url, @DrawableRes int placeholderResId) {
        request(url).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }

    /**
     * Like load, but scales the whole image down into the view's bounds.
     */
    public void load1(ImageView imageView, String url) {
        request(url).fit().centerInside().into(imageView);
    }

    private RequestCreator request(String url) {
        return Picasso.with(mContext).load(TextUtils.isEmpty(url) ? null : url);
    }
}
