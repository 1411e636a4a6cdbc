/*
 * Full-screen dialog for an incoming duel. It shows the challenger's name, photo, points, duel
 * points and a description, with accept and cancel buttons tinted by a given color. The
 * constructor inflates the layout, finds every view, applies the bold font and wires the close,
 * accept and cancel clicks, so the setters can be called at any time after construction. Accept
 * and cancel each report through the callback and then dismiss, while the close icon dismisses
 * without any callback.
 */
package tr.brirovex.bilgepuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;

public class NewDuelloDialog extends Dialog {
    LinearLayout lay_main;
    LinearLayout layCansel;
    LinearLayout layAccept;
    LinearLayout layColor;
    MyTextView tvName;
    MyTextView tvPoint;
    MyTextView tvDuelloPoint;
    MyTextView tvDescription;
    ImageView imgClose;
    CircleImageView userImage;

    Context context;

    private Callback mCallback;
    private PicassoHelper mPicasso;

    public NewDuelloDialog(Context context) {
        // The no-title black theme makes the window fill the screen. The transparent background
        // lets the layout's own shapes show through.
        super(context, android.R.style.Theme_Black_NoTitleBar);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.new_duello_dialog);
        this.context = context;
        mPicasso = new PicassoHelper(context);
        // Loaded from assets on each construction. Construction fails if the font file is missing
        // from assets.
        Typeface bold = Typeface.createFromAsset(context.getAssets(), "Comfortaa-Bold.ttf");
        lay_main = findViewById(R.id.lay_main);
        layAccept = findViewById(R.id.layAccept);
        layCansel = findViewById(R.id.layCansel);
        layColor = findViewById(R.id.color1);
        tvName = findViewById(R.id.tvName);
        tvPoint = findViewById(R.id.tvPoint);
        tvDuelloPoint = findViewById(R.id.tvDuelloPoint);
        tvDescription = findViewById(R.id.tvDescription);
        imgClose = findViewById(R.id.imgClose);
        userImage = findViewById(R.id.userImage);

        tvName.setTypeface(bold);
        tvPoint.setTypeface(bold);
        tvDuelloPoint.setTypeface(bold);
        tvDescription.setTypeface(bold);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        layAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onAccept();
                }
                dismiss();
            }
        });
        // Reports onRemove and then closes, in the same order as accept.
        layCansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onRemove();
                }
                dismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public void setPoint(String point) {
        tvPoint.setText(point);
    }

    public void setDuelloPoint(String duelloPoint) {
        tvDuelloPoint.setText(duelloPoint);
    }

    public void setDescription(String description) {
        tvDescription.setText(description);
    }

    /**
     * Takes a hex color without the leading hash, so "FF5722" becomes "#FF5722". parseColor throws
     * IllegalArgumentException for text it cannot read, and this happens before any background
     * changes.
     */
    public void setColor(String color) {
        color = "#" + color;
        layAccept.setBackground(getDrawableWithRadius(Color.parseColor(color)));
        layCansel.setBackground(getDrawableWithRadius(Color.parseColor(color)));
        // The color strip gets tighter corners than the two buttons.
        layColor.setBackground(getDrawableWithRadius1(Color.parseColor(color)));
    }

    public void setImage(String photoUrl) {
        mPicasso.load(userImage, photoUrl);
    }

    public void setBackgroundDrawable(Drawable background) {
        lay_main.setBackgroundDrawable(background);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The eight radii are x and y pairs for the four corners, so every corner is rounded by 50
     * pixels in both directions.
     */
    private Drawable getDrawableWithRadius(int color) {
        float r = 50;
        float[] radius = { r, r, r, r, r, r, r, r };
        GradientDrawable shape = new GradientDrawable();

        shape.setCornerRadii(radius);
        shape.setColor(color);

        return shape;
    }
    /**
     * Builds the same shape as the method above, but with a 10 pixel radius; it is used for the
     * color strip.
     */
    private Drawable getDrawableWithRadius1(int color) {
        float r = 10;
        float[] radius = { r, r, r, r, r, r, r, r };
        GradientDrawable shape = new GradientDrawable();

        shape.setCornerRadii(radius);
        shape.setColor(color);

        return shape;
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public interface Callback {
        void onAccept();
        void onRemove();
    }
}
