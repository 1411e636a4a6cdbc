/*
 * First step of account creation: collects name, surname, birthday and gender, then hands them to
 * a Fragment1Callback once they pass validation. Every listed view's click goes to onViewClicked,
 * which toggles the gender images, opens a date picker, pops the back stack or runs validation.
 * validate copies the screen values into the fields it checks, so the callback receives exactly
 * the values that were validated. Gender is not read from the screen; it lives only in mGender,
 * which the image taps set.
 */
package tr.brirovex.bilgepuan.fragment;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.serkancay.toastfy.Toastfy;

import java.util.Calendar;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.util.Validator;

public class NewAccountFrafment1 extends BaseFragment {

    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editSurname)
    EditText editSurname;
    @BindView(R.id.tvBirthday)
    MyTextView tvBirthday;

    @BindView(R.id.imgWoman)
    ImageView imgWoman;
    @BindView(R.id.imgMan)
    ImageView imgMan;


    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.btnContunie)
    Button btnContunie;

    private String mName;
    private String mSurname;
    /**
     * Holds the birthday label text, which showCalender formats as day/month/year.
     */
    private String mBirtday;
    /**
     * Set to "1" when the man image is tapped and "2" when the woman image is tapped; null until
     * either tap.
     */
    private String mGender;

    private Fragment1Callback mCallback;


    public NewAccountFrafment1() {
        // Required empty public constructor
    }

    @Override
    public void initScreen() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_account_frafment1;
    }

    @OnClick({R.id.btnContunie,R.id.imgMan,R.id.imgWoman,R.id.tvBirthday,R.id.layBack})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContunie:
                // When no callback is set, nothing is sent even if the form is valid.
                if (validate()) {
                    if (mCallback != null) {
                        mCallback.onContinueClick(mName, mSurname, mBirtday, mGender);

                    }
                }

                break;

            case R.id.imgMan:
                mGender = null;
                mGender = "1";


                // check2 marks the chosen image and check1 the other one, so only one looks
                // selected.
                imgMan.setImageResource(R.drawable.check2);
                imgWoman.setImageResource(R.drawable.check1);



                break;
            case R.id.imgWoman:
                mGender = null;
                mGender = "2";

                imgMan.setImageResource(R.drawable.check1);
                imgWoman.setImageResource(R.drawable.check2);

                break;
            case R.id.layBack:

                // Goes back to the previous step by popping the fragment back stack.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.tvBirthday:
                showCalender();
                break;

            default:
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure: name, surname, birthday, then gender. A
     * failing text field shows its error on the field; a missing birthday or gender shows a toast.
     */
    private boolean validate() {
        mName = editName.getText().toString().trim();
        mSurname = editSurname.getText().toString().trim();
        mBirtday = tvBirthday.getText().toString().trim();
        mGender = mGender;

        if (!Validator.name(mName)) {
            editName.setError(getString(R.string.account_information_activity_name_validate));
            return false;
        }

        if (!Validator.name(mSurname)) {
            editSurname.setError(getString(R.string.account_information_activity_surname_validate));
            return false;
        }

        // If the label still holds the placeholder string, no date has been picked.
        if (mBirtday.contentEquals(getString(R.string.new_account_birthday))) {
            Toastfy.m(getContext(), getString(R.string.account_information_activity_birday_error_info));
            return false;
        }

        if (mGender == null || mGender.contentEquals("")) {
            Toastfy.m(getContext(), getString(R.string.account_information_activity_gender_error_info));
            return false;
        }

        return true;
    }


    public interface Fragment1Callback {
        void onContinueClick(String name, String surName, String birtDay, String gender);
    }

    public void setCallback(Fragment1Callback callback) {
        mCallback = callback;
    }

    private void showCalender() {
        // The dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, hence the +1. For example, 5 March
                        // 2000 becomes "5/3/2000", with no zero padding.
                        tvBirthday.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + yearSelected);
                        // Turns the label black once a date is set.
                        tvBirthday.setTextColor(getResources().getColor(R.color.colorBlack));

                    }
                }, year, month, day);

        dpd.setTitle("Tarih Seçiniz");
        // The dialog is itself the listener for both buttons, so the positive button reports the
        // date to onDateSet and the negative one closes without setting it.
        dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, "SEÇ", dpd);
        dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İPTAL", dpd);
        dpd.show();
    }
}
