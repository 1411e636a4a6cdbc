/*
 * Shows the stored user's photo, email, name, surname and mobile in editable fields, sends edited
 * values to the API, and uploads a new avatar picked with ImagePicker. initScreen reads the User
 * from preferences and fills the views, and onClick routes each tap to saving, image picking,
 * password change or going back. validate copies the trimmed field text into mMail, mName,
 * mSurname and mPhoneNumber, and sendChangeAccountSettingsRequest encodes those same fields, so
 * validate must run before it. After a successful response, both the settings update and the photo
 * upload write the new values into the preferences User, so later screens read them.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.serkancay.toastfy.Toastfy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.activities.account.ChangePassword;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.AddProfileImageResponse;
import tr.brirovex.bilgepuan.manager.api.response.ChangeAccountSettingsResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;
import tr.brirovex.bilgepuan.util.Validator;

public class AccountSetting extends BaseActivity implements View.OnClickListener {

    /**
     * Launches this screen with a plain explicit Intent and no extras, because initScreen reads
     * everything it needs from preferences.
     */
    public static void start(Context from) {
        from.startActivity(new Intent(from, AccountSetting.class));
    }

    @BindView(R.id.laySave) LinearLayout bSave;
    @BindView(R.id.layFinish) LinearLayout layFinish;
    @BindView(R.id.ivAvatar) CircleImageView ivAvatar;
    @BindView(R.id.changeImg) ImageView changeImg;
    @BindView(R.id.editMail) EditText etMail;
    @BindView(R.id.editName) EditText etName;
    @BindView(R.id.editSurname) EditText etSurname;
    @BindView(R.id.editPhone) EditText etPhoneNumber;
    @BindView(R.id.layPassChange) LinearLayout layPassChange;

    /**
     * Set by validate from the trimmed field text, then read by the request and its success
     * callback. They stay null until the first save tap.
     */
    private String mMail, mName, mSurname, mPhoneNumber;
    /**
     * Snapshot of the stored user taken in initScreen. Both requests take the id from it, while
     * the success callbacks reload a fresh User from preferences before saving.
     */
    private User mUser;
    private PicassoHelper mPicasso;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        // mUser is used below without a null check, so this screen expects a user to be stored
        // already.
        mUser = getPreferences().getUser();
        // Two watchers end up on the phone field: this system formatter now, and mPhoneWatcher
        // only after the stored number has been filled in.
        etPhoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        bSave.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        mPicasso = new PicassoHelper(getContext());
        layPassChange.setOnClickListener(this);
        changeImg.setOnClickListener(this);
        layFinish.setOnClickListener(this);
        // Each stored value is copied only when it is non-empty; otherwise the field keeps what
        // the layout gives it.
        if (!TextUtils.isEmpty(mUser.getPhoto())) mPicasso.load(ivAvatar, mUser.getPhoto());
        if (!TextUtils.isEmpty(mUser.getEmail())) etMail.setText(mUser.getEmail());
        if (!TextUtils.isEmpty(mUser.getName())) etName.setText(mUser.getName());
        if (!TextUtils.isEmpty(mUser.getSurname())) etSurname.setText(mUser.getSurname());
        if (!TextUtils.isEmpty(mUser.getMobile())) etPhoneNumber.setText(mUser.getMobile());

        // Added after the stored mobile is set, so that setText does not run the mask insertion on
        // the saved number.
        etPhoneNumber.addTextChangedListener(mPhoneWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // shouldHandle picks out the picker's own result, and any other result just goes on to
        // super.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            Image image = ImagePicker.getFirstImageOrNull(data);
            Logger.L("PATH: " + image.getPath());
            String path = image.getPath();
            File file = new File(path);

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            RequestBody name =
                    RequestBody.create(MediaType.parse("text/plain"), file.getName());

            sendAddProfileImageRequest(body, name);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The id comes already encoded from getIdInBase64, and the device id and OS marker are
     * Base64-encoded here. On a successful body, the returned image URL is loaded into the avatar
     * and stored in the preferences User. On failure or an unsuccessful body nothing changes, so
     * the old avatar stays.
     */
    private void sendAddProfileImageRequest(MultipartBody.Part file, RequestBody fileName) {
        String id = mUser.getIdInBase64();
        String deviceId = Base64.encode(SplashScreenActivity.DEFAULT);
        String os = Base64.encode("A");

        Call<AddProfileImageResponse> call = getApp().getApiEndpoint().createAddProfileImageRequest(id, deviceId, os, file, fileName);
        call.enqueue(new retrofit2.Callback<AddProfileImageResponse>() {
            @Override
            public void onResponse(Call<AddProfileImageResponse> call, Response<AddProfileImageResponse> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    Logger.L("Photo: " + response.body().getImage());
                    mPicasso.load(ivAvatar, response.body().getImage());
                    // Reloads the user from preferences instead of using mUser, so that values
                    // saved by a settings update since initScreen are kept.
                    User user = getPreferences().getUser();
                    user.setPhoto(response.body().getImage());
                    getPreferences().saveUser(user);
                }
            }

            @Override
            public void onFailure(Call<AddProfileImageResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Resolves a content Uri through the MediaStore DATA column of its first row. When the
     * resolver gives no cursor, it falls back to the Uri's own path.
     */
    private String getRealPathFromURIPath(Uri contentURI, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. The progress dialog opens only when validation passes,
        // and the request callbacks hide it again.
        if (bSave == v) {
            if (validate()) {
                showProgressDialog();
                sendChangeAccountSettingsRequest();
            }
        } else if (ivAvatar == v) {
            showImagePicker();
        } else if (layFinish == v) {
            onBackPressed();
        } else if (changeImg == v) {
            showImagePicker();
        } else if (layPassChange == v) {
            ChangePassword.start(getContext());
        }
    }

    /**
     * Checks mail, then name, then surname, and stops at the first failure, so at most one field
     * shows an error per tap. mPhoneNumber is captured here too but has no rule of its own.
     */
    private boolean validate() {
        mMail = etMail.getText().toString().trim();
        mName = etName.getText().toString().trim();
        mSurname = etSurname.getText().toString().trim();
        mPhoneNumber = etPhoneNumber.getText().toString().trim();

        // Old errors are cleared first, so a field fixed since the last tap loses its message.
        etMail.setError(null);
        etName.setError(null);
        etSurname.setError(null);
        etPhoneNumber.setError(null);

        if (!Validator.mail(mMail)) {
            etMail.setError(getString(R.string.account_information_activity_mail_validate));
            return false;
        } else if (!Validator.name(mName)) {
            etName.setError(getString(R.string.account_information_activity_name_validate));
            return false;
        } else if (!Validator.name(mSurname)) {
            etSurname.setError(getString(R.string.account_information_activity_surname_validate));
            return false;
        }
        return true;
    }

    /**
     * Turns a masked number into plain digits by splitting on "(", ")" and "-". For example,
     * "(532) 123-4567" gives temp2[0]="532" and temp3={"123","4567"}, so the result is
     * "5321234567". Input lacking one of those characters leaves a split array too short, and the
     * index throws ArrayIndexOutOfBoundsException.
     */
    private String getClearPhone(String phoneNumberWithMask) {
        String[] temp1 = phoneNumberWithMask.split("\\(");
        String[] temp2 = temp1[1].split("\\)");
        String[] temp3 = temp2[1].trim().split("-");
        String[] temp4 = new String[3];
        temp4[0] = temp2[0];
        temp4[1] = temp3[0];
        temp4[2] = temp3[1];
        String clearPhone = temp4[0] + temp4[1] + temp4[2];
        Logger.L("Clear Phone: " + clearPhone);
        return clearPhone;
    }

    /**
     * Every field is Base64-encoded, and the id is encoded here from getId. The mobile goes out
     * exactly as typed, mask characters included.
     */
    private void sendChangeAccountSettingsRequest() {
        String id = Base64.encode(mUser.getId());
        String name = Base64.encode(mName);
        String surname = Base64.encode(mSurname);
        String email = Base64.encode(mMail);
        String mobile = Base64.encode(mPhoneNumber);
        String deviceId = Base64.encode(SplashScreenActivity.DEFAULT);
        String os = Base64.encode("A");

        Call<ChangeAccountSettingsResponse> call = getApp().getApiEndpoint().
                createChangeAccountSettingsRequest(id, name, surname, email, mobile, deviceId, os);
        call.enqueue(new retrofit2.Callback<ChangeAccountSettingsResponse>() {
            @Override
            public void onResponse(Call<ChangeAccountSettingsResponse> call, Response<ChangeAccountSettingsResponse> response) {
                // The dialog is hidden first, so it closes on every response path.
                hideProgressDialog();
                // A missing body is reported as a network error, and an unsuccessful body shows
                // the server's own message.
                if (response.body() == null) {
                    Toastfy.m(AccountSetting.this, getString(R.string.network_error));
                } else if (response.body().isSuccess()) {
                    // A freshly loaded user is given the validated values, so the stored profile
                    // matches what the server accepted.
                    User user = getPreferences().getUser();
                    user.setName(mName);
                    user.setSurname(mSurname);
                    user.setEmail(mMail);
                    user.setMobile(mPhoneNumber);
                    getPreferences().saveUser(user);
                    Toastfy.m(AccountSetting.this, getString(R.string.account_information_activity_update_successful_toast));
                } else {
                    Toastfy.m(AccountSetting.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ChangeAccountSettingsResponse> call, Throwable t) {
                hideProgressDialog();
                Toastfy.m(AccountSetting.this, getString(R.string.network_error));
            }
        });
    }

    /**
     * single() and limit(1) allow at most one picked image, which is why onActivityResult reads
     * only the first. Videos are excluded.
     */
    private void showImagePicker() {
        ImagePicker.create(this)
                .includeVideo(false)
                .single()
                .limit(1)
                .start();
    }

    // Inserts the "(xxx) xxx-" mask characters while the user types
    private TextWatcher mPhoneWatcher = new TextWatcher() {
        // Holds the length from just before each edit, so afterTextChanged can tell typing
        // (growth) from deleting and backspace never reinserts mask characters.
        int lengthBefore = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lengthBefore = s.length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Traced by typing 5321234: "5" becomes "(5". The fourth digit makes length 5, so ")"
            // is inserted to give "(532)1". That nested insert runs this watcher again at length 6
            // and adds the space, giving "(532) 1". The seventh digit reaches length 10, and "-"
            // goes before it, giving "(532) 123-4".
            if (lengthBefore < s.length()) {
                if (s.length() == 1) s.insert(0, "(");
                if (s.length() == 5) s.insert(4, ")");
                if (s.length() == 6) s.insert(5, " ");
                if (s.length() == 10) s.insert(9, "-");
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

}
