/*
 * Shows a QR code for the current user, fetched from the server and replaced after a countdown.
 * Each onResume shows a progress dialog and requests a code. The response sets the title and
 * explanation text, the countdown length and the code image, then starts the CountDownTimer one
 * second later if the activity is still resumed. The timer moves the circle down one unit per
 * second, and at zero a new code is requested, so fetch and countdown repeat until onPause cancels
 * the timer. mResumed is shared between the lifecycle methods and the delayed start.
 */
package tr.brirovex.bilgepuan.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.serkancay.toastfy.Toastfy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.SetUserQRCodeResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class QrKod extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.second)
    MyTextView second;
    @BindView(R.id.tv_title)
    MyTextView tv_title;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_exp)
    MyTextView tv_exp;
    @BindView(R.id.circle)
    CircleProgressView circle;
    @BindView(R.id.lay_dismiss)
    LinearLayout lay_dismiss;
    @BindView(R.id.close)
    MyTextView close;
    /**
     * A numeric part5 from the server can overwrite this value, which then sets the circle's range
     * and the label. The timer's own length comes from this field when the timer object is built
     * in initScreen.
     */
    int REFRESH_TIME_IN_SECOND = 30;
    CountDownTimer cdt;
    private User mUser;
    /**
     * True only between onResume and onPause. The delayed start checks it, so a code that arrives
     * after the screen is paused does not restart the countdown.
     */
    private boolean mResumed;

    public static void start(Context context) {
        Intent intent = new Intent(context, QrKod.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_kod;
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        setVisibilityHomeButton(true);
        setStatusBarToLight();
        close.setOnClickListener(this);
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        lay_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The total length is the refresh time in milliseconds, with one tick per second; for
        // example, 30 gives 30000 ms.
        cdt = new CountDownTimer(REFRESH_TIME_IN_SECOND * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The circle value counts the seconds left, and each tick subtracts one. The label
                // shows one less than the circle: with the circle at 30, a tick makes it 29 and
                // the label reads 28.
                circle.setValue(circle.getCurrentValue() - 1);
                // Reaching zero on a tick stops the timer and requests a fresh code, and that
                // code's response restarts the countdown.
                if (circle.getCurrentValue() <= 0) {
                    cdt.cancel();
                    circle.setValue(0);
                    sendGetQrCodeRequest();
                } else
                    second.setText(String.valueOf((int) (circle.getCurrentValue() - 1)));
            }

            // If the timer runs out before the circle reaches 0, it starts again so the countdown continues.
            public void onFinish() {
                if (circle.getCurrentValue() > 0) {
                    cdt.start();
                    return;
                }
                cdt.cancel();
                circle.setValue(0);
                sendGetQrCodeRequest();
            }
        };
    }

    @Override
    public void onClick(View view) {
        if (close == view) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        showProgressDialog();
        sendGetQrCodeRequest();
    }

    private void sendGetQrCodeRequest() {
        if (mUser != null) {
            String userId = mUser.getIdInBase64();
            // The device's ANDROID_ID is Base64-encoded and sent with the user's encoded id, an
            // encoded "A" filter and the encoded language code.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = Base64.encode(deviceId);
            String filter = Base64.encode("A");
            String defaultBase64 = Base64.encode(SplashScreenActivity.DEFAULT);
            if (getApp() != null)
                getApp().getApiEndpoint().createSetUserQRCodeRequest(userId, deviceId, filter, defaultBase64).enqueue(new Callback<SetUserQRCodeResponse>() {
                    @Override
                    public void onResponse(Call<SetUserQRCodeResponse> call, Response<SetUserQRCodeResponse> response) {
                        QRCodeWriter writer = new QRCodeWriter();
                        hideProgressDialog();
                        if (response.body() == null) {
                            Toastfy.m(QrKod.this, getString(R.string.network_error));
                            return;
                        }
                        // A non-empty part5 is parsed as the refresh time in seconds. A
                        // non-numeric value leaves the previous time in place, because the
                        // exception is ignored.
                        if (!response.body().getPart5().contentEquals("")) {
                            try {
                                REFRESH_TIME_IN_SECOND = Integer.parseInt(response.body().getPart5());
                            } catch (Exception e) {

                            }
                        }
                        // part4 carries the title and the explanation separated by the literal
                        // "[#]", and the regex escapes the opening bracket. For example,
                        // "Title[#]Text" gives t[0]="Title" and t[1]="Text".
                        String t[] = response.body().getPart4().split("\\[#]");
                        tv_exp.setText(t[1]);
                        tv_title.setText(t[0]);
                        second.setText(String.valueOf(REFRESH_TIME_IN_SECOND));
                        // The maximum and the current value both equal the refresh time, so the
                        // circle starts full.
                        circle.setMaxValue(REFRESH_TIME_IN_SECOND);
                        circle.setValue(REFRESH_TIME_IN_SECOND);
                        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                        try {
                            // part3 is encoded as a 200 by 200 pixel QR code. If encoding throws,
                            // setting the image and starting the timer are skipped, but the texts
                            // set above stay.
                            BitMatrix bitMatrix = multiFormatWriter.encode(response.body().getPart3(), BarcodeFormat.QR_CODE, 200, 200);
                            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                            img.setImageBitmap(bitmap);
                            // start the countdown one second after the code is shown
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mResumed)
                                        cdt.start();

                                }
                            }, 1000);

                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        fillComponents();
                        Logger.L("QR Code received");
                    }

                    @Override
                    public void onFailure(Call<SetUserQRCodeResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        Toastfy.m(QrKod.this, getString(R.string.network_error));
                        hideProgressDialog();
                    }
                });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        // Cancelling here stops ticks from requesting codes while the screen is in the background;
        // onResume fetches a new code anyway.
        cdt.cancel();
    }

    public void fillComponents() {
    }


}
