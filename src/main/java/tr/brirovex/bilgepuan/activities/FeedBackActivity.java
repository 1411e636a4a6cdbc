/*
 * Feedback screen that fetches a rating form from the API, builds one star-rating row per form
 * item, and posts the ratings, a typed comment and an optional picked image. initScreen starts the
 * form request, and its success callback stores the raw form text in formPart1 and calls getInfo
 * to split it and inflate the rows into lyFrom. SendData later walks the same split items
 * alongside lyFrom's children by index and builds the rating string. getRate then sends it with
 * the image parts that onActivityResult left in the static fields.
 */
package tr.brirovex.bilgepuan.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.serkancay.toastfy.Toastfy;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetFeedBackResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendFeedBack;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.imgSendImage)
    ImageView imgSendImage;
    @BindView(R.id.tvTitle)
    MyTextView tvTitle;
    @BindView(R.id.yorum)
    EditText yorum;
    @BindView(R.id.lyFrom)
    LinearLayout lyFrom;

    @BindView(R.id.send)
    TextView send;



    Bitmap selectedImage;


    /**
     * Set only in onActivityResult when an image is picked; otherwise they are still null when
     * getRate passes them to the send request.
     */
    public static MultipartBody.Part fileToUpload;
    public static RequestBody filename;

    private User mUser;

    String text;
    int mySize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initScreen() {

        // mUser must be non-null here, since both requests read its id.
        mUser=getPreferences().getUser();

        showProgressDialog();
        // The dialog is dismissed from the callbacks of this request.
        getFeedBackResponse();

        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        imgSendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showImagePicker();

            }
        });

        send.setOnClickListener(this);
        layBack.setOnClickListener(this);

    }




    public String rating;
    public String fmessage;
    public String formPart1;
    /**
     * formPart2 stays null until the form response arrives, and SendData checks for that before
     * reading it.
     */
    public String[] formPart2;
    private void getFeedBackResponse() {


        // Every request parameter is Base64-encoded; the user id, the SplashScreenActivity.DEFAULT
        // value and the fixed flag A make up the form request.
        String user=Base64.encode(mUser.getId());
        String pass=Base64.encode(SplashScreenActivity.DEFAULT);
        String flag=Base64.encode("A");



        getApp().getApiEndpoint().createFeedBackRequest(user,pass,flag).enqueue(new Callback<GetFeedBackResponse>() {
            @Override
            public void onResponse(Call<GetFeedBackResponse> call,
                                   Response<GetFeedBackResponse> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so the dialog is
                // dismissed and a network error shown.
                if (response.body() == null) {
                    hideProgressDialog();
                    Toastfy.m(FeedBackActivity.this,getString(R.string.network_error));
                    return;
                }



                Logger.L("Response: " + response.body().getPart1());


                hideProgressDialog();
                formPart1=response.body().getPart1();


                // Rows are built only after formPart1 is set, since getInfo splits it.
                getInfo();


            }

            @Override
            public void onFailure(Call<GetFeedBackResponse> call, Throwable t) {
                Logger.L("Fail: "+t.getMessage());
                hideProgressDialog();
                Toastfy.m(FeedBackActivity.this,getString(R.string.network_error));



            }
        });

    }



    private void getInfo(){

        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "Comfortaa-Bold.ttf");

        rating="";
        fmessage="";


        // Clears earlier rows so a repeated call does not leave extra rows out of step with
        // formPart2.
        lyFrom.removeAllViews();

        // Pattern.quote makes the brackets and hash signs literal instead of regex syntax.
        formPart2= formPart1.split(Pattern.quote("[##]"));

        for ( int i=0 ; i < formPart2.length; i++ ) {


            // Each item is read as key[#]label: index 0 is the key SendData sends back and index 1
            // is the HTML label shown here. An item without [#] makes index 1 throw.
            String[] formPart3 = formPart2[i].split(Pattern.quote("[#]"));

            String name = formPart3[1];

            View v = LayoutInflater.from(this).inflate(R.layout.row_feedback, null, false);

            TextView tv1 = v.findViewById(R.id.tv1);
            tv1.setTypeface(font);
            tv1.setText(Html.fromHtml(name));

            MaterialRatingBar rating_bar = v.findViewById(R.id.rating_bar);

            rating_bar.setNumStars(5);
            // The listener snaps any rating below 1 back to 1, and the bar starts at 1, so every
            // row reports at least 1.0.
            rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    if(rating < 1.0f)
                        ratingBar.setRating(1.0f);
                }
            });
            rating_bar.setRating(1.0f);


            lyFrom.addView(v);


        }


    }


    @Override
    public void onClick(View v) {
        if (send == v) {
            SendData();
        }

        if (layBack == v) {
            finish();
        }
    }

    private void SendData() {
        // formPart2 is null while the form request is pending or after it failed, so nothing is
        // sent.
        if (formPart2 == null) {
            Toastfy.m(FeedBackActivity.this,getString(R.string.network_error));
            return;
        }
        text=yorum.getText().toString();

        rating="";

       for (int i = 0; i < formPart2.length; i++) {

           String[] formPart3 = formPart2[i].split(Pattern.quote("[#]"));

           String name = formPart3[0];

           // Child i of lyFrom is taken to be the row for item i, which holds because getInfo adds
           // one row per item in the same order.
           View v = lyFrom.getChildAt(i);

           MaterialRatingBar rating_bar = v.findViewById(R.id.rating_bar);

           float isim=rating_bar.getRating();


           // Example: items q1[#]Speed and q2[#]Taste rated 4 and 1 give q1[-]4.0[--]q2[-]1.0,
           // since String.valueOf writes 4.0f as 4.0.
           if(i==0){

               rating=name+"[-]"+String.valueOf(isim);
           }else {

               rating=rating+"[--]"+name+"[-]"+String.valueOf(isim);

           }


        }

        // The dialog is hidden by getRate's callbacks.
        showProgressDialog();


        getRate();


    }



    private void getRate(){
        String user=Base64.encode(mUser.getId());
        String rat=Base64.encode(rating);
        String message=Base64.encode(text);
        String token=Base64.encode(SplashScreenActivity.DEFAULT);
        String flag=Base64.encode("A");



        // The rating string, comment, DEFAULT value and flag are encoded like the form request;
        // the file part and its name go unencoded.
        getApp().getApiEndpoint().createSendFeedBackRequest(user,rat,message,token,flag,fileToUpload,filename).enqueue(new Callback<SendFeedBack>() {
            @Override
            public void onResponse(Call<SendFeedBack> call,
                                   Response<SendFeedBack> response) {
                if (response.body() == null) {
                    hideProgressDialog();
                    Toastfy.m(FeedBackActivity.this,getString(R.string.network_error));
                    return;
                }



                Logger.L("Response: " + response.body().getPart1());


                hideProgressDialog();
                // Both outcomes show the server's part2 text; success only adds a log line.
                if(response.body().isSuccess()) {

                    Logger.L("PART2: " + response.body().getPart2());

                    Toastfy.m(FeedBackActivity.this,response.body().getPart2());

                }else{

                    Toastfy.m(FeedBackActivity.this,response.body().getPart2());


                }


            }

            @Override
            public void onFailure(Call<SendFeedBack> call, Throwable t) {

                Logger.L("Fail: "+t.getMessage());
                hideProgressDialog();
                Toastfy.m(FeedBackActivity.this,getString(R.string.network_error));


            }
        });






    }



    private void showImagePicker() {
        // Limits the picker to a single still image.
        ImagePicker.create(this)
                .includeVideo(false)
                .single()
                .limit(1)
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // shouldHandle filters out results that did not come from this picker.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {

            List<Image> images = ImagePicker.getImages(data);

            Image imge = ImagePicker.getFirstImageOrNull(data);

            Logger.L("PATH: "+imge.getPath());

            String path=imge.getPath();

            File dir = new File(path);

            // The picked file becomes a multipart part named file with its own file name, plus a
            // separate plain-text name part. Both replace any earlier pick.
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/*"), dir);
            fileToUpload= MultipartBody.Part.createFormData("file", dir.getName(), fileReqBody);
            filename = RequestBody.create(MediaType.parse("text/plain"), dir.getName());


            if (images != null && !images.isEmpty()) {


                // The preview decodes the whole file into a bitmap at its original size.
                Bitmap bmp = BitmapFactory.decodeFile(images.get(0).getPath());


                imgSendImage.setImageBitmap(bmp);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
