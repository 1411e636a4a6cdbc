/*
 * Edits one address and sends it with the address request. initScreen reads the id, the
 * coordinates and the field texts from the intent extras; start passes only the id, so the fields
 * open blank and the coordinate extras are absent. Save runs validate and then the request. The
 * reply's part2 is always shown as a toast, and part1, checked through ResponseControl.isSuccess,
 * decides whether the screen closes.
 */
package tr.brirovex.bilgepuan.activities.basket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.ResponseControl;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.SetAddressResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * Adds a delivery address (start, id "-1") or edits one (start1, pre-filled). Name, full address,
 * city and district are required; the description is optional. Latitude and longitude are sent
 * back as they came (empty for a new address). A saved address closes the screen, and
 * AddressActivity reloads its list on resume.
 */
public class AddAddress extends BaseActivity {

    /**
     * The same keys are written by start and start1 and read in initScreen, so both sides must
     * stay in step.
     */
    private static final String EXTRA_ID = "extra.Id";
    private static final String EXTRA_NAME = "extra.Name";
    private static final String EXTRA_FULL = "extra.Full";
    private static final String EXTRA_CITY = "extra.City";
    private static final String EXTRA_SUB_CITY = "extra.SubCity";
    private static final String EXTRA_EXP = "extra.Exp";
    private static final String EXTRA_LATITUDE = "extra.Latitude";
    private static final String EXTRA_LONGITUDE = "extra.Longitude";

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editFull)
    EditText editFull;
    @BindView(R.id.editCity)
    EditText editCity;
    @BindView(R.id.editSubCity)
    EditText editSubCity;
    @BindView(R.id.editExp)
    EditText editExp;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Read once in initScreen; a null user turns save into a silent no-op.
     */
    private User mUser;
    /**
     * Sent back unchanged from whichever start method opened the screen.
     */
    private String mId;
    private String mLatitude;
    private String mLongitude;

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, AddAddress.class);
        starter.putExtra(EXTRA_ID, id);
        context.startActivity(starter);
    }

    /**
     * Edit entry: every field and both coordinates travel as extras so the form opens filled and
     * the same coordinates go back to the server.
     */
    public static void start1(Context context, String id, String name, String full, String city, String subCity,
                              String exp, String latitude, String longitude) {
        Intent starter = new Intent(context, AddAddress.class);
        starter.putExtra(EXTRA_ID, id);
        starter.putExtra(EXTRA_NAME, name);
        starter.putExtra(EXTRA_FULL, full);
        starter.putExtra(EXTRA_CITY, city);
        starter.putExtra(EXTRA_SUB_CITY, subCity);
        starter.putExtra(EXTRA_EXP, exp);
        starter.putExtra(EXTRA_LATITUDE, latitude);
        starter.putExtra(EXTRA_LONGITUDE, longitude);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        Intent intent = getIntent();
        mId = intent.getStringExtra(EXTRA_ID);
        mLatitude = intent.getStringExtra(EXTRA_LATITUDE);
        mLongitude = intent.getStringExtra(EXTRA_LONGITUDE);
        // A missing extra gives null here, and setText(null) shows an empty field.
        editName.setText(intent.getStringExtra(EXTRA_NAME));
        editFull.setText(intent.getStringExtra(EXTRA_FULL));
        editCity.setText(intent.getStringExtra(EXTRA_CITY));
        editSubCity.setText(intent.getStringExtra(EXTRA_SUB_CITY));
        editExp.setText(intent.getStringExtra(EXTRA_EXP));

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    sendAddressRequest();
                }
            }
        });
    }

    private boolean validate() {
        // Fields are checked in the order name, full address, city, district; only the first empty
        // one gets an error, e.g. with city and district both empty only city is marked. Text made
        // only of spaces counts as empty.
        EditText[] required = {editName, editFull, editCity, editSubCity};
        for (EditText field : required) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError(getString(R.string.add_address_required));
                return false;
            }
        }
        return true;
    }

    private void sendAddressRequest() {
        // With no user or app object, nothing is sent and no message appears.
        if (mUser == null || getApp() == null) {
            return;
        }
        showProgressDialog();
        // The user id is taken already encoded from User; the field texts are encoded here as
        // typed, without the trimming validate applied.
        getApp().getApiEndpoint().createSetAddressRequest(mUser.getIdInBase64(), Base64.encode(mId),
                Base64.encode(editName.getText().toString()), Base64.encode(editFull.getText().toString()),
                Base64.encode(editCity.getText().toString()), Base64.encode(editSubCity.getText().toString()),
                Base64.encode(editExp.getText().toString()), Base64.encode(mLatitude),
                Base64.encode(mLongitude), Base64.encode(SplashScreenActivity.DEFAULT),
                Base64.encode("A"))
                .enqueue(new Callback<SetAddressResponse>() {
                    @Override
                    public void onResponse(Call<SetAddressResponse> call, Response<SetAddressResponse> response) {
                        hideProgressDialog();
                        // An HTTP error or missing body shows the network toast and keeps the form
                        // open for another try.
                        if (!response.isSuccessful() || response.body() == null) {
                            Toastfy.m(AddAddress.this, getString(R.string.network_error));
                            return;
                        }
                        // The server message is shown whatever the outcome; only a success code
                        // closes the form, so a rejection keeps the entered values.
                        Toastfy.m(AddAddress.this, response.body().getPart2());
                        if (ResponseControl.isSuccess(response.body().getPart1())) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<SetAddressResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        // A transport failure gets the same toast as an HTTP error, and the form
                        // stays open.
                        Toastfy.m(AddAddress.this, getString(R.string.network_error));
                    }
                });
    }
}
