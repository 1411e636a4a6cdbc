/*
 * Collects sign-up data in two fragment steps and sends it as one request. The first step's
 * callback only stores name, surname, birthday and gender in fields and shows the second step. The
 * second step's callback sends those stored values with mail, phone, password, education and job,
 * plus the token, the app id and "A", each Base64-encoded. On success a User is built from the
 * reply id and the entered values, saved to preferences, and MainActivity becomes the only screen
 * in the task.
 */
package tr.brirovex.bilgepuan.activities.account;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.serkancay.toastfy.Toastfy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.Constants;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.fragment.NewAccountFragment2;
import tr.brirovex.bilgepuan.fragment.NewAccountFrafment1;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.account.NewAccountResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * Sign-up in two steps: NewAccountFrafment1 (name, surname, birthday, gender), then
 * NewAccountFragment2 (mail, phone, password, education, job). Both steps sit on the back stack;
 * popping the first one closes the screen. On success the new user is stored and the main screen
 * replaces the task.
 */
public class NewAccountActivity extends BaseActivity
        implements NewAccountFrafment1.Fragment1Callback, NewAccountFragment2.Fragment2Callback {

    /**
     * Set only by the first-step callback, so the request in the second callback relies on that
     * step having run first.
     */
    private String mName;
    private String mSurname;
    private String mBirthday;
    private String mGender;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewAccountActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_account;
    }

    @Override
    public void initScreen() {
        // Registered before the first step is shown. On step two, Back takes the count from 2 to 1
        // and step one returns; Back again takes it to 0 and the activity finishes instead of
        // showing an empty frame.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                }
            }
        });
        NewAccountFrafment1 fragment1 = new NewAccountFrafment1();
        fragment1.setCallback(this);
        showStep(fragment1);
    }

    /**
     * Every step is added to the back stack, which is what lets Back go from step two to step one.
     */
    private void showStep(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onContinueClick(String name, String surName, String birtDay, String gender) {
        mName = name;
        mSurname = surName;
        mBirthday = birtDay;
        mGender = gender;
        NewAccountFragment2 fragment2 = new NewAccountFragment2();
        fragment2.setCallback(this);
        showStep(fragment2);
    }

    @Override
    public void onContinueClick(final String mail, final String phoneNumber, String password, String education,
                                String job) {
        // Every outcome below hides the dialog before doing anything else.
        showProgressDialog();
        getApp().getApiEndpoint().createNewAccountRequest(Base64.encode(mName), Base64.encode(mSurname),
                Base64.encode(mBirthday), Base64.encode(mGender), Base64.encode(mail), Base64.encode(phoneNumber),
                Base64.encode(password), Base64.encode(education), Base64.encode(job), Base64.encode(Constants.TOKEN),
                Base64.encode(SplashScreenActivity.DEFAULT), Base64.encode("A"))
                .enqueue(new Callback<NewAccountResponse>() {
                    @Override
                    public void onResponse(Call<NewAccountResponse> call, Response<NewAccountResponse> response) {
                        hideProgressDialog();
                        // HTTP errors and empty bodies get the same toast as transport failures,
                        // and the user stays on step two to try again.
                        if (!response.isSuccessful() || response.body() == null) {
                            Toastfy.m(NewAccountActivity.this, getString(R.string.network_error));
                            return;
                        }
                        // A rejection shows the server's own message and also leaves step two
                        // open.
                        if (response.body().isSuccess()) {
                            User user = new User();
                            // Only the id comes from the reply; the other fields are what was
                            // entered, and the photo starts empty.
                            user.setId(response.body().getInstertId());
                            user.setName(mName);
                            user.setSurname(mSurname);
                            user.setEmail(mail);
                            user.setPhoto("");
                            user.setMobile(phoneNumber);
                            user.setGender(mGender);
                            user.setDateofbirth(mBirthday);
                            getPreferences().saveUser(user);
                            // Clears the task, so this screen and the chooser behind it are gone
                            // and Back from home leaves the app.
                            MainActivity.startAndClear(getContext());
                        } else {
                            Toastfy.m(NewAccountActivity.this, response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<NewAccountResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(NewAccountActivity.this, getString(R.string.network_error));
                    }
                });
    }
}
