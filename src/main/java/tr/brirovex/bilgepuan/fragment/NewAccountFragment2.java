/*
 * Second step of account creation: collects email, phone, password, education and job along with
 * acceptance of the agreement, then passes them to a Fragment2Callback. initScreen attaches a
 * phone formatter and requests the education and job choices; the response fills two string lists,
 * and both lists share one PickerUI panel. showEducation and showJob reload that panel with their
 * own list and each remember the chosen index separately. onViewClicked connects clicks to these
 * pickers, to the agreement toggle and to validation. Continue sends the values only after
 * validate passes and the agreement box is ticked.
 */
package tr.brirovex.bilgepuan.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.dpizarro.uipicker.library.picker.PickerUI;
import com.dpizarro.uipicker.library.picker.PickerUISettings;
import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.activities.account.UserAgrement;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.EducationStatusData;
import tr.brirovex.bilgepuan.manager.api.model.JobStatusData;
import tr.brirovex.bilgepuan.manager.api.response.account.GetEducationAndJobResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Validator;

public class NewAccountFragment2 extends BaseFragment {

    @BindView(R.id.editMail)
    EditText editMail;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editPass)
    EditText editPass;

    @BindView(R.id.tvEducation)
    MyTextView tvEducation;
    @BindView(R.id.tvJob)
    MyTextView tvJob;

    @BindView(R.id.imgComplete)
    ImageView imgComplete;

    @BindView(R.id.btnContunie)
    Button btnContunie;


    private String mMail;
    private String mPhone;
    private String mPassword;
    private String mEducation;
    private String mJob;

    private List<EducationStatusData> educationStatusData;
    private List<JobStatusData> jobStatusData;

    private Fragment2Callback mCallback;

    /**
     * Null until the education and job response arrives; until then showEducation and showJob
     * return without opening.
     */
    ArrayList<String> mylistEducation;
    ArrayList<String> mylistJob;

    /**
     * A single picker panel serves both lists, and each show call replaces its items, settings and
     * click listener.
     */
    @BindView(R.id.picker_ui_view)
    PickerUI mPickerUI;

    private List<String> options;
    /**
     * -1 means no picker item has been chosen yet. This index belongs to the education list.
     */
    private int currentPosition = -1;
    /**
     * Job picker index; -1 means no job item has been chosen yet.
     */
    private int currentJobPosition = -1;

    private int mComplete;
    /**
     * Holds 1 when the agreement box is ticked and 0 otherwise; continue needs 1.
     */
    private int agrement = 0;

    private TextWatcher mPhoneWatcher = new TextWatcher() {
        // Records the text length before each edit, so afterTextChanged can tell typing apart from
        // deleting.
        int lengthBefore = 0;

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            lengthBefore = arg0.length();
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1,
                                  int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Formatting happens only when the text grew, so deleting never re-inserts separators.
            // For example, typing 1234567890 yields "(123) 456-7890": "(" goes in at the first
            // digit, ")" and a space once "(1234" reaches 5 characters, and "-" when the tenth
            // character arrives.
            if (lengthBefore < arg0.length()) {
                if (arg0.length() == 1) {
                    arg0.insert(0, "(");
                }
                if (arg0.length() == 5) {
                    arg0.insert(4, ")");
                }
                // The ")" insert makes the length 6, so this space follows it on the same
                // keystroke.
                if (arg0.length() == 6) {
                    arg0.insert(5, " ");
                }
                if (arg0.length() == 10) {
                    arg0.insert(9, "-");
                }
            }
        }
    };

    public NewAccountFragment2() {
        // Required empty public constructor
    }

    @Override
    public void initScreen() {
        editPhone.addTextChangedListener(mPhoneWatcher);

        educationStatusData = new ArrayList<>();
        jobStatusData = new ArrayList<>();

        // Until this request answers, the education and job pickers will not open.
        getEducationData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_account_fragment2;
    }


    @OnClick({R.id.btnContunie, R.id.layBack, R.id.tvEducation, R.id.tvJob, R.id.imgComplete,R.id.tvRead})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContunie:
                if (validate()) {
                    if (mCallback != null) {
                        // The agreement is checked only after validate passes and a callback is
                        // set; with no callback, nothing happens and no toast appears.
                        if (agrement == 1) {
                            mCallback.onContinueClick(mMail, mPhone, mPassword, mEducation, mJob);
                        } else {
                            Toastfy.m(getContext(), getString(R.string.account_information_activity_agreement_info));
                        }

                    }
                }
                break;
            case R.id.layBack:

                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.tvEducation:
                showEducation();
                break;
            case R.id.tvJob:
                showJob();
                break;
            case R.id.editPass:
                showCalender();
                break;
            case R.id.imgComplete:
                // Flips between 0 and 1 and swaps the check image to match.
                if (agrement == 0) {
                    agrement = 1;
                    imgComplete.setImageResource(R.drawable.check2);

                } else {
                    agrement = 0;
                    imgComplete.setImageResource(R.drawable.check1);

                }
                break;
            case R.id.tvRead:
                UserAgrement.start(getContext());
                break;
            default:
                break;
        }
    }

    private void showEducation() {

        if (mylistEducation == null) {
            return;
        }
        // Applies the picker settings and slides the panel open, at the saved education index if
        // there is one.
        setListenersEducation();
        // Clearing the items with null and then setting them reloads the panel, which may last
        // have shown the job list.
        mPickerUI.setItems(getContext(), null);
        mPickerUI.setItems(getContext(), mylistEducation);
        mPickerUI.setColorTextCenter(R.color.colorBlack);
        mPickerUI.setColorTextNoCenter(R.color.colorMainTransparentLight);
        mPickerUI.setBackgroundColorPanel(R.color.colorWhite);
        mPickerUI.setLinesColor(R.color.colorBlack);


        mPickerUI.setItemsClickables(false);
        mPickerUI.setAutoDismiss(false);
        mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                // The chosen position is stored, so reopening the education picker starts at
                // this position.
                currentPosition = position;
                setListenersEducation();
                tvEducation.setText(valueResult);

            }
        });
    }


    private void showJob() {

        if (mylistJob == null) {
            return;
        }
        setListenersJob();
        mPickerUI.setItems(getContext(), null);
        mPickerUI.setItems(getContext(), mylistJob);
        mPickerUI.setColorTextCenter(R.color.colorBlack);
        mPickerUI.setColorTextNoCenter(R.color.colorMainTransparentLight);
        mPickerUI.setBackgroundColorPanel(R.color.colorWhite);
        mPickerUI.setLinesColor(R.color.colorBlack);


        mPickerUI.setItemsClickables(false);
        mPickerUI.setAutoDismiss(false);

        mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener() {
            @Override
            public void onItemClickPickerUI(int which, int position, String valueResult) {
                // The job index is kept apart from the education index, so each list reopens where
                // it was left.
                currentJobPosition = position;
                setListenersJob();
                tvJob.setText(valueResult);

            }
        });
    }


    private void showCalender() {

    }

    /**
     * Only the mail format and a non-empty password can stop the flow; phone, education and job
     * pass on as read. Education and job take whatever text their labels show.
     */
    private boolean validate() {
        mMail = editMail.getText().toString().trim();
        mPhone = editPhone.getText().toString().trim();
        mPassword = editPass.getText().toString().trim();
        mEducation = tvEducation.getText().toString();
        mJob = tvJob.getText().toString();


        if (!Validator.mail(mMail)) {
            editMail.setError(getString(R.string.new_account_mail));
            return false;
        }

        if (TextUtils.isEmpty(mPassword)) {
            editPass.setError(getString(R.string.account_information_activity_password_validate));
            return false;
        }

        return true;
    }


    public interface Fragment2Callback {
        void onContinueClick(String mail, String phoneNumber, String password, String education,
                             String job
        );
    }

    public void setCallback(Fragment2Callback callback) {
        mCallback = callback;
    }


    /**
     * Each request parameter is Base64-encoded before sending.
     */
    private void getEducationData() {

        String p1Part1 = Base64.encode("");
        String p1Part2 = Base64.encode(SplashScreenActivity.DEFAULT);
        String lang = Base64.encode("A");

        Call<GetEducationAndJobResponse> request =
                getApp().getApiEndpoint().createGetEducationAndJobItemsRequest(p1Part1, p1Part2, lang);
        request.enqueue(new Callback<GetEducationAndJobResponse>() {
            @Override
            public void onResponse(Call<GetEducationAndJobResponse> call,
                                   Response<GetEducationAndJobResponse> response) {
                // A null body leaves both lists null, which keeps the pickers closed; an empty
                // onFailure has the same effect.
                if (response.body() == null) {
                    return;
                }
                mylistEducation = new ArrayList<>();
                String p1 = response.body().getPart1();
                // The regex matches the literal "[#]", so "A[#]B[#]C" becomes three items; split
                // also drops trailing empty pieces.
                String[] arrParts = p1.split("\\[#]");
                for (int i = 0; i < arrParts.length; i++) {
                    mylistEducation.add(arrParts[i]);
                }

                mylistJob = new ArrayList<>();
                String p2 = response.body().getPart2();
                String[] arrParts0 = p2.split("\\[#]");
                for (int i = 0; i < arrParts0.length; i++) {
                    mylistJob.add(arrParts0[i]);
                }

            }

            @Override
            public void onFailure(Call<GetEducationAndJobResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Rebuilds the settings from the education list on every call, because the shared panel may
     * hold the job list. An index of -1 opens the panel at the picker's default position; any
     * other value opens it at the saved index.
     */
    private void setListenersEducation() {

        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withItems(mylistEducation)
                .withAutoDismiss(true)
                .withItemsClickables(true)
                .withUseBlur(true)
                .build();
        mPickerUI.setSettings(pickerUISettings);

        if (currentPosition == -1) {
            mPickerUI.slide();
        } else {
            mPickerUI.slide(currentPosition);
        }
    }

    /**
     * Same as the education version, but uses the job list and the job index.
     */
    private void setListenersJob() {

        PickerUISettings pickerUISettings = new PickerUISettings.Builder()
                .withItems(mylistJob)
                .withAutoDismiss(true)
                .withItemsClickables(true)
                .withUseBlur(true)
                .build();
        mPickerUI.setSettings(pickerUISettings);

        if (currentJobPosition == -1) {
            mPickerUI.slide();
        } else {
            mPickerUI.slide(currentJobPosition);
        }
    }
}
