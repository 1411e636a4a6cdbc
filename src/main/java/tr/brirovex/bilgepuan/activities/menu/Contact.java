/*
 * Shows the app's contact details on a map screen. initScreen opens a progress dialog, asks for
 * location permission, and connects LocationHelper. Three seconds after a fix, the contact list is
 * requested, markers go onto MapFragment, and the texts and the phone, mail, lat, lng and name
 * fields are filled from the first entry. The dialog is closed by a location error, a refused GPS
 * check, denied permission, or the request callbacks. Tapping the phone row goes through the
 * CALL_PHONE permission, with an optional rationale dialog, and then through a confirmation dialog
 * showing the number.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.LocationHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PermissionHelper;
import tr.brirovex.bilgepuan.fragment.MapFragment;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetContact;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class Contact extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for CALL_PHONE, matched again in onRequestPermissionsResult.
     */
    private final int REQUEST_PERMISSION_PHONE_STATE = 1;
    private User mUser;
    private LocationHelper mLocationHelper;
    /**
     * Last fix from LocationHelper, copied in the delayed runnable just before the contact
     * request.
     */
    private double mLatitude;
    private double mLongitude;
    @BindView(R.id.layClose) MyTextView layClose;
    @BindView(R.id.text1) MyTextView text1;
    @BindView(R.id.text2) MyTextView text2;
    @BindView(R.id.layMap) LinearLayout layMap;
    @BindView(R.id.layPhone) LinearLayout layPhone;
    @BindView(R.id.layMail) LinearLayout layMail;
    private MapFragment frContactMap;
    /**
     * phone, mail, lat, lng and name are null until a non-empty response arrives. Only phone is
     * checked before its actions run.
     */
    String phone, mail, lat, lng, name, instagram, facebook ,linkedın ,twitter ;
    /**
     * Entries from the last response; all of them become map markers.
     */
    private List<ContactData> mCategoryList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initScreen() {
        // Hidden in the contact request callbacks, or when no location can be obtained.
        showProgressDialog();
        mUser = getPreferences().getUser();

        layMap.setOnClickListener(this);
        layClose.setOnClickListener(this);
        layPhone.setOnClickListener(this);
        layMail.setOnClickListener(this);
        mLocationHelper = new LocationHelper(this);
        mLocationHelper.setCallback(mLocationCallback);

        // With permission already held, the helper connects at once. Otherwise
        // onRequestPermissionsResult either connects it or closes the dialog.
        if (PermissionHelper.isLocationPermissionsGranted(getContext())) {
            mLocationHelper.connectGoogleApi();
        }else {
            PermissionHelper.requestLocationPermissions(this);
        }

        // The map fragment is attached at once, independently of the location flow, and gets its
        // markers only when the response arrives.
        frContactMap = new MapFragment();
        frContactMap.setCallback(mContactMapCallback);
        replaceFragment(R.id.flMapContent, frContactMap, true);
    }

    private LocationHelper.Callback mLocationCallback = new LocationHelper.Callback() {
        @Override
        public void onLocationReceived(final double latitude, final double longitude) {
            Logger.L("Yep! Location received");
            // Waits 3 * 1000 ms before storing the fix and requesting contacts. The disconnect
            // inside the runnable stops further location updates.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLatitude = latitude;
                    mLongitude = longitude;
                    if (mLocationHelper != null) {
                        mLocationHelper.disconnectGoogleApi();
                    }
                    sendGetBranchesListRequest();
                }
            }, 3 * 1000);
        }

        @Override
        public void onError() {
            hideProgressDialog();
        }

        // Updates can only start once the Google API is connected, so they are requested here and
        // not in initScreen.
        @Override
        public void onGoogleApiConnected() {
            mLocationHelper.startLocationUpdates();
        }
    };

    @Override
    public void onStop() {
        super.onStop();

        // The helper is disconnected and dropped on stop, so location callbacks cease after the
        // screen leaves view.
        if (mLocationHelper != null) {
            mLocationHelper.disconnectGoogleApi();
        }
        mLocationHelper = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This result comes from the location settings check. On RESULT_OK updates resume, and
        // otherwise no fix will arrive, so the dialog is closed.
        if (LocationHelper.REQUEST_CHECK_SETTINGS == requestCode) {
            if (resultCode == RESULT_OK) {
                mLocationHelper.startLocationUpdates();
            } else {
                Logger.L("GPS disabled");
                hideProgressDialog();
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.L("Permission result");

        // 132: location permission request code
        if (132 == requestCode) {
            Logger.L("Location permission result");
            if (PermissionHelper.isLocationPermissionsGranted(getContext())) {
                mLocationHelper.connectGoogleApi();
            } else {
                hideProgressDialog();
                Toast.makeText(getContext(), getResources().getString(R.string.googleQ),
                        Toast.LENGTH_SHORT).show();
            }
        }
        // The call flow continues only when the first grant result is positive and a number is
        // already known. The confirmation dialog still appears first.
        if (REQUEST_PERMISSION_PHONE_STATE == requestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && phone != null) {
            callPhone1();
        }
    }
    /**
     * Empty implementation, so this screen reacts to no map events.
     */
    private MapFragment.Callback mContactMapCallback = new MapFragment.Callback() {
    };

    /**
     * Returns before any request when there is no user or app instance.
     */
    private void sendGetBranchesListRequest() {
        if (mUser == null) {
            return;
        }
        String id = mUser.getIdInBase64();
        String deviceId = Base64.encode(SplashScreenActivity.DEFAULT);
        String os = Base64.encode("A");


        if (getApp() == null) {
            return;
        }

        Call<GetContact> call = getApp().getApiEndpoint().createContactRequest(id, deviceId, os);
        call.enqueue(new retrofit2.Callback<GetContact>() {
            @Override
            public void onResponse(Call<GetContact> call, Response<GetContact> response) {
                    // A null body, a null list or an empty list all end here, with the dialog
                    // closed and the texts unchanged.
                    if (response.body() == null || response.body().getMyBookList() == null
                            || response.body().getMyBookList().isEmpty()) {
                        hideProgressDialog();
                        return;
                    }
                    // Every entry goes to the map, but only the first fills the texts and the
                    // action fields.
                    mCategoryList = response.body().getMyBookList();
                    frContactMap.addMarkersToMap1(mCategoryList);
                    name = mCategoryList.get(0).getName();
                    text1.setText(mCategoryList.get(0).getName());
                    text2.setText(mCategoryList.get(0).getAdres());
                    phone = mCategoryList.get(0).getPhone();
                    mail = mCategoryList.get(0).getEmail();
                    lat = mCategoryList.get(0).getLat();
                    lng = mCategoryList.get(0).getLng();
                    hideProgressDialog();

            }

            @Override
            public void onFailure(Call<GetContact> call, Throwable t) {
                Logger.L("Fail: " +  t.getMessage());
                hideProgressDialog();
                Toastfy.m(getContext(), t.getMessage());
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Separate ifs rather than else-if, but the views are distinct, so one branch runs per
        // tap. The URL puts lat and lng into daddr, and before a response they concatenate as
        // "null". The Intent names the Maps app's activity class explicitly.
        if (layMap == v) {
            final String uri ="https://maps.google.com/maps?daddr="  + lat + "," + lng;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);
        }


        if (layClose == v) {
            finish();
        }

        if (layPhone == v && phone != null) {
            showPhoneStatePermission();
        }

        if (layMail == v) {
            mailSend();
        }

    }
    /**
     * ACTION_SENDTO with a "mailto:" Uri offers only mail apps. The address is passed in
     * EXTRA_EMAIL, and the contact name serves as both subject and chooser title.
     */
    private void mailSend() {
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        email.putExtra(Intent.EXTRA_SUBJECT, name);
        startActivity(Intent.createChooser(email, name));
    }

    /**
     * There are three paths: permission held leads to the confirmation dialog, an earlier denial
     * shows the rationale first, and otherwise the request is made directly. Request results
     * arrive in onRequestPermissionsResult with code 1.
     */
    private void showPhoneStatePermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {

                showExplanation(getResources().getString(R.string.per1), getResources().getString(R.string.per2),
                        Manifest.permission.CALL_PHONE, REQUEST_PERMISSION_PHONE_STATE);

            } else {
                requestPermission(Manifest.permission.CALL_PHONE, REQUEST_PERMISSION_PHONE_STATE);
            }


        } else {
            callPhone1();
        }
    }
    /**
     * The dialog's message is the number itself. The positive button dials and the negative one
     * only closes.
     */
    private void callPhone1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(phone)
                .setPositiveButton(getResources().getString(R.string.per3), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        callPhone();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.per4), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }


    /**
     * Only the OK button requests the permission. The dialog has no negative button, so dismissing
     * it some other way leaves the permission unrequested.
     */
    private void showExplanation(String title, String message, final String permission, final int permissionRequestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestPermission(permission, permissionRequestCode);
                    }
                });
        builder.create().show();
    }

    private void requestPermission(String permissionName, int permissionRequestCode) {
        ActivityCompat.requestPermissions(this, new String[]{permissionName}, permissionRequestCode);
    }

    /**
     * ACTION_CALL starts the call without the dialer, which is why CALL_PHONE must be granted
     * first.
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

}
