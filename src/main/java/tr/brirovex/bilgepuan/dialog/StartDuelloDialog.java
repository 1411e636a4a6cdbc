/*
 * Full-screen dialog that starts a duel between two players. It shows both names, points and
 * photos side by side, with a description and a start button. The constructor inflates the layout,
 * finds the views, applies the bold font, paints the start button with a random color and wires
 * the close and start clicks. The setters then fill in the two players in pairs. Start reports to
 * the callback and dismisses, while the close icon only dismisses.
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

import java.util.Random;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;

public class StartDuelloDialog extends Dialog {
    LinearLayout lay_main;
    LinearLayout layAccept;
    MyTextView tvName;
    MyTextView tvPoint;

    /**
     * The fields ending in 1 hold the second player. Every pair setter writes its first argument
     * to the first player and its second argument to the second player.
     */
    MyTextView tvName1;
    MyTextView tvPoint1;
    MyTextView tvDescription;
    ImageView imgClose;
    CircleImageView userImage;
    CircleImageView userImage1;

    Context context;

    private Callback mCallback;
    private PicassoHelper mPicasso;

    public StartDuelloDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.start_duello_dialog);
        this.context = context;
        mPicasso = new PicassoHelper(context);
        Typeface bold = Typeface.createFromAsset(context.getAssets(), "Comfortaa-Bold.ttf");
        lay_main = findViewById(R.id.lay_main);
        layAccept = findViewById(R.id.layAccept);
        tvName = findViewById(R.id.tvName);
        tvPoint = findViewById(R.id.tvPoint);
        tvName1 = findViewById(R.id.tvName1);
        tvPoint1 = findViewById(R.id.tvPoint1);
        tvDescription = findViewById(R.id.tvDescription);
        imgClose = findViewById(R.id.imgClose);
        userImage = findViewById(R.id.userImage);
        userImage1 = findViewById(R.id.userImage1);

        tvName.setTypeface(bold);
        tvPoint.setTypeface(bold);
        tvName1.setTypeface(bold);
        tvPoint1.setTypeface(bold);
        tvDescription.setTypeface(bold);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Both gradient stops take the same color, so the linear gradient renders as one solid
        // color with 50 pixel corners. The gradient radius setting applies only to radial
        // gradients.
        int startColor = getRandomColor();
        int endColor = startColor;
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setGradientRadius(300f);
        gradientDrawable.setCornerRadius(50);
        // A new color is drawn for each dialog, so two dialogs rarely share a button color.
        layAccept.setBackground(gradientDrawable);

        layAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onStart();
                }
                dismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public void setName(String name, String name1) {
        tvName.setText(name);
        tvName1.setText(name1);
    }

    public void setPoint(String point, String point1) {
        tvPoint.setText(point);
        tvPoint1.setText(point1);
    }

    public void setDescription(String description) {
        tvDescription.setText(description);
    }

    public void setImage(String photoUrl, String photoUrl1) {
        mPicasso.load(userImage, photoUrl);
        mPicasso.load(userImage1, photoUrl1);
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
     * These corner helpers work as in the incoming duel dialog. The eight values are x and y radii
     * for the four corners: 50 pixels here and 10 pixels in the next method.
     */
    private Drawable getDrawableWithRadius(int color) {
        float r = 50;
        float[] radius = { r, r, r, r, r, r, r, r };
        GradientDrawable shape = new GradientDrawable();

        shape.setCornerRadii(radius);
        shape.setColor(color);

        return shape;
    }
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

    /**
     * Returns a fully opaque color with red and blue picked from 0 to 255 and green only from 0 to
     * 55, which keeps green weak. For example, r 200, g 30 and b 100 gives 0xFFC81E64. A new
     * Random is created on every call.
     */
    public static int getRandomColor() {
        Random rnd = new Random();

        int r=rnd.nextInt(256);
        int g=rnd.nextInt(56);
        int b=rnd.nextInt(256);
        int color = Color.argb(255, r, g, b);
        return color;
    }

    public interface Callback {
        void onStart();
    }
}
