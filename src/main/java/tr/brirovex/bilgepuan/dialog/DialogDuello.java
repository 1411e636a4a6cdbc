/*
 * Full-screen popup where a player types a point amount for a duel and confirms it. The
 * constructor inflates the layout and wires the close icon and the confirm row. Setters fill in
 * the name, points, description, image and an accent color. The confirm row checks the typed text
 * and passes it to Callback.onAccept only when it is a non-negative int; otherwise it shows a
 * toast and the dialog stays open.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.serkancay.toastfy.Toastfy;

import de.hdodenhof.circleimageview.CircleImageView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;

public class DialogDuello extends Dialog {
    Context context;

    private PicassoHelper mPicasso;
    private String puan;

    LinearLayout lay_main;
    LinearLayout layColor;
    CircleImageView ivAvatar;
    EditText mEditText;
    LinearLayout layRemove;
    ImageView imgClose;
    MyTextView tvName, tvPoint, tvDescription;

    public DialogDuello(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.bottom_send_duello);
        this.context = context;
        mPicasso = new PicassoHelper(context);

        Typeface.createFromAsset(context.getAssets(), "Comfortaa-Bold.ttf");

        lay_main = findViewById(R.id.lay_main);
        layColor = findViewById(R.id.color1);
        ivAvatar = findViewById(R.id.ivAvatar);

        mEditText = findViewById(R.id.editText);

        layRemove = findViewById(R.id.llRemoveButton);
        imgClose = findViewById(R.id.imgClose);
        tvName = findViewById(R.id.tvName);

        tvPoint = findViewById(R.id.tvPoint);
        tvDescription = findViewById(R.id.tvDescription);

        // The close icon only dismisses; no callback is made.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, a tap does nothing, not even validation. For example, "15"
                // and "0" pass, while "-3", "abc", "" and "99999999999" (too big for int) show the
                // toast. "+5" passes and is forwarded as "+5", since the raw text, not the parsed
                // number, goes to onAccept.
                if (mCallback != null) {
                    puan = mEditText.getText().toString();
                    if (puan.contentEquals("") || isNegativeOrInvalid(puan)) {
                        Toastfy.m(getContext(), getContext().getResources().getString(R.string.duello13));
                    } else {
                        mCallback.onAccept(puan);
                        dismiss();
                    }
                }
            }
        });

    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public void setName(String t) {
        tvName.setText(t);
    }

    public void setPoint(String t) {
        tvPoint.setText(t);
    }

    public void setDescription(String t) {
        tvDescription.setText(t);
    }

    /**
     * Expects hex digits without '#', so "FF8800" becomes "#FF8800". Color.parseColor throws
     * IllegalArgumentException on text it cannot read. The same color fills the confirm row with
     * 50px corners and the color1 layout with 10px corners.
     */
    public void setColor(String t) {
        t = "#" + t;
        layRemove.setBackground(getDrawableWithRadius(Color.parseColor(t)));
        layColor.setBackground(getDrawableWithRadius1(Color.parseColor(t)));
    }

    public void setImage(String t) {
        mPicasso.load(ivAvatar, t);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        lay_main.setBackgroundDrawable(drawable);
    }

    public void show() {
        super.show();
    }

    public void dismiss() {
        super.dismiss();
    }

    private Drawable getDrawableWithRadius(int color) {
        // The eight values are x and y radius pairs for the four corners, starting top-left and
        // going clockwise.
        float[] outerRadius = new float[]{50, 50, 50, 50, 50, 50, 50, 50};
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(outerRadius);
        shapeDrawable.setColor(color);
        return shapeDrawable;
    }

    private Drawable getDrawableWithRadius1(int color) {
        float[] outerRadius = new float[]{10, 10, 10, 10, 10, 10, 10, 10};
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(outerRadius);
        shapeDrawable.setColor(color);
        return shapeDrawable;
    }

    /**
     * parseInt rejects spaces and decimals, so " 5" and "2.5" count as invalid here.
     */
    private boolean isNegativeOrInvalid(String s) {
        try {
            return Integer.parseInt(s) < 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {

        void onAccept(String s);

    }

    /**
     * The callback is read at tap time, so setCallback may be called any time before the confirm
     * tap.
     */
    private Callback mCallback;
}
