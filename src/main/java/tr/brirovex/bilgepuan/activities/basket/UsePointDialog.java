/*
 * Shows a full-screen dialog with a transparent window background where the user types a point
 * amount. Save accepts the entry only when it is a whole number equal to the total given through
 * setDescription1; it then passes the typed text to the registered Callback and closes.
 * setDescription1 must run before Save is pressed, because Save parses the stored total.
 * setCallback must run before a matching amount is saved. Any other entry, including text that is
 * not a number, shows the sepet_puan message and leaves the dialog open.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.serkancay.toastfy.Toastfy;

import tr.brirovex.bilgepuan.R;

public class UsePointDialog extends Dialog {
    private Callback mCallback;
    Button btnSave;
    LinearLayout layClose;
    TextView tv1,tv2,tv3;
    EditText etAmount;
    private String mMoney;
    Context context;

    public UsePointDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_use_point);
        this.context=context;

        Typeface.createFromAsset(context.getAssets(),"Comfortaa-Bold.ttf");

        // These lookups rely on setContentView above, since findViewById searches the dialog's
        // content.
        layClose=findViewById(R.id.layClose);
        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);
       etAmount=findViewById(R.id.etAmount);

        btnSave=findViewById(R.id.btnSave);

        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // only the full basket point total can be used
                 int money = (int) Double.parseDouble(mMoney);
                 int amount;
                 try {
                     // The fraction is cut off here; an entry with a fractional part is rejected
                     // below.
                     amount=(int)Double.parseDouble(etAmount.getText().toString());
                 } catch (NumberFormatException e) {
                     Toastfy.m(getContext(), context.getResources().getString(R.string.sepet_puan));
                     return;
                 }
                 // Both checks must hold. With a total of "150", entering 150 or 150.0 passes.
                 // 150.5 is cut to 150 and passes the first check, but fails the second because
                 // 150.5 != 150. 149 fails the first check.
                 if(amount==money && Double.parseDouble(etAmount.getText().toString())==amount) {
                     // The callback gets the text as typed.
                     mCallback.onStart(etAmount.getText().toString());
                     dismiss();
                 }else
                 {
                     Toastfy.m(getContext(), context.getResources().getString(R.string.sepet_puan));
                 }
            }
        });
    }

    @Override
    public void setOnDismissListener( DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public void setName(String name,String name1){

    }
    /**
     * Sets tv2 only; the text is shown as given.
     */
    public void setDescription( String description) {

        tv2.setText(description);
    }
    /**
     * Stores the total as text. It is shown after the totol_basket_point label and used as the
     * input hint, and Save parses it as the only amount it accepts.
     */
    public void setDescription1( String description1) {

        tv3.setText(context.getString(R.string.totol_basket_point)+description1);
        etAmount.setHint(description1);
        this.mMoney=description1;
    }
    public void setPoint( String point,String point1) {


    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setCallback(Callback callback) {
        mCallback=callback;
    }

    /**
     * Invoked from Save just before the dialog closes, at most once per click, so "150.0" arrives
     * as "150.0", not "150".
     */
    public interface Callback {
        public void onStart(String value);
    }
}
