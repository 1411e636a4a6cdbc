/*
 * Rounds image corners as a Picasso transformation. load requests the URL with this instance
 * applied, and transform redraws each decoded bitmap through a shader clipped to a rounded
 * rectangle.
 */
package tr.brirovex.bilgepuan.extras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds an image's corners, and loads server images with it.
 */
public class PicassoRounder implements Transformation {

    private static final float RADIUS_DP = 10f;

    private final Context mContext;
    private final float mRadius;

    public PicassoRounder(Context context) {
        mContext = context;
        // Radius in pixels from 10 dp: at density 3.0 it is 30 px.
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    public void load(ImageView imageView, String url) {
        Picasso.with(mContext).load(TextUtils.isEmpty(url) ? null : url).transform(this).into(imageView);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), mRadius, mRadius, paint);
        // Picasso expects a transformation that returns a new bitmap to recycle the source.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // The radius in the key keeps cached results apart per density, e.g. rounded(30.0).
        return "rounded(" + mRadius + ")";
    }
}
