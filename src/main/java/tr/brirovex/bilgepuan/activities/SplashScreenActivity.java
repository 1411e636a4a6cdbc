/*
 * The app's first screen: it picks a language code from the device locale, then after a delay
 * fetches the Firebase instance token and sends the user onward. Other screens read the static
 * DEFAULT, DEFAULT1 and DEFAULTTTS values when building requests, and these hold the chosen
 * language only once initScreen has run. A failed token fetch schedules another attempt after the
 * same delay. A successful one stores the token in Constants.TOKEN, then chooses the welcome, main
 * or login-choice screen.
 */
package tr.brirovex.bilgepuan.activities;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Locale;

import tr.brirovex.bilgepuan.Constants;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.account.LoginChoseActivity;
import tr.brirovex.bilgepuan.activities.account.WelcomeActivity;
import tr.brirovex.bilgepuan.dialog.AlertDialog;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.util.Logger;

public class SplashScreenActivity extends BaseActivity {

    private static final int DELAY_TIME =                   1000;
    private AlertDialog dialogAlert;
    public static String DEFAULT = "";
    public static String DEFAULT1 = "";
    public static String DEFAULTTTS = "";
    public static final String TURKISH = "1";
    public static final String TURKISH1 = "TURKISH1";
    public static final String ENGLISH = "2";
    public static final String ENGLISH1 = "ENGLISH1";
    /**
     * Computed once when the class loads, as the default locale's language name written in that
     * locale, so a later locale change is not seen until the process restarts.
     */
    public static final String myLanguage = Locale.getDefault().getDisplayLanguage();

    @Override
    public void initScreen() {
        dialogAlert = new AlertDialog();
        checkDeviceIdWithDelay();
        // Only a device language displayed as "Türkçe" selects code "1"; every other language uses
        // the English code "2".
        if (myLanguage.contentEquals("Türkçe")) {
            DEFAULT = TURKISH;
            DEFAULT1 = TURKISH1;
            DEFAULTTTS = "TURKISH";
        } else{
            DEFAULT = ENGLISH;
            DEFAULT1 = ENGLISH1;
            DEFAULTTTS = "ENGLISH";
        }


    }

    private void checkDeviceIdWithDelay(){
        // Waits 1500 ms before asking for the token, and each retry waits the same time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.L("Checking id with delay");
                getFirebaseToken();
            }
        }, 1500);

    }

    private void getFirebaseToken(){


        // request token from  firebase
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {

                        // A failed token request is retried after the same delay, repeatedly,
                        // until one succeeds.
                        if (!task.isSuccessful()) {
                            checkDeviceIdWithDelay();
                            return;
                        }

                        Constants.TOKEN = task.getResult().getToken();
                        Logger.L("TOKEN received");

                        // first launch shows the welcome screen
                        if(getPreferences().isFirstUse()){
                            // On first use the welcome screen opens and the flag is cleared, so
                            // later launches take the branch below.
                            WelcomeActivity.start(getContext());
                            getPreferences().setFirstUse(false);
                        }
                        else{
                            // check if user has user object
                            if(getPreferences().getUser()!=null){
                                // login
                                MainActivity.start(getContext());
                                finish();
                            }else{
                                // sent to chose activitiy
                                LoginChoseActivity.start(getContext());
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_screen;
    }
}
