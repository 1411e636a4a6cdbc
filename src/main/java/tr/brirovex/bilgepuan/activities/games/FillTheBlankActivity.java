/*
 * Runs one fill-in-the-blank round. On start it requests a question for the stored user and shows
 * the response's info text, question text and a grid of options split out of one delimited string.
 * Tapping an option copies its name into the answer field. Send posts the question id from the
 * load response and that answer, each Base64-encoded. The reply is shown as HTML in a dialog whose
 * close button also ends the screen. The shared fields id and myAnswer link the two requests, so a
 * send carries a question id only after a question has loaded.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.GridOptionAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.OptionData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.FillTheBlankResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendFillBlackResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class FillTheBlankActivity extends BaseActivity {

    /**
     * Filled by FillTheBlankActivity_ViewBinding, which finds each view by its id; each is null
     * again after unbind.
     */
    @BindView(R.id.layClose)
    LinearLayout layClose;
    @BindView(R.id.rvOption)
    RecyclerView rvOption;
    @BindView(R.id.tvInfo)
    MyTextView tvInfo;
    @BindView(R.id.tvQuestion)
    MyTextView tvQuestion;
    @BindView(R.id.tvAnswer)
    MyTextView tvAnswer;
    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * Adapter over MyBookData; the list instance never changes, so refreshing means editing it in
     * place and notifying.
     */
    private GridOptionAdapter mMainBookListAdapter;
    private List<OptionData>MyBookData;
    private User mUser;
    /**
     * id is set only from a load response with a non-empty part1; myAnswer is the answer text read
     * when Send is tapped.
     */
    String id,myAnswer;

    /**
     * Takes no extras, because the screen fetches its own question.
     */
    public  static  void  start (Context context){
        context.startActivity(new Intent(context, FillTheBlankActivity.class));
    }
    public int getLayoutId() {
        return R.layout.activity_fill_the_blank;
    }

    /**
     * The stored user is read first because both requests need its id; with no user neither
     * request is sent.
     */
    public void initScreen() {
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnswer = tvAnswer.getText().toString();
                // Only truly empty text is refused; an answer of spaces still passes this check
                // and is sent.
                if(myAnswer.contentEquals("")){
                    Toastfy.m(getContext(),getString(R.string.fill_info1));
                }else{
                    // The progress dialog is hidden in both onResponse and onFailure of the send
                    // request.
                    showProgressDialog();
                    sendOption();
                }
            }
        });

        // The list starts empty and is filled when the question response arrives.
        MyBookData = new ArrayList<>();
        mMainBookListAdapter = new GridOptionAdapter(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvOption.setAdapter(mMainBookListAdapter);
        showProgressDialog();
        GetBookRequest();
    }
    /**
     * Sends the answer. The user id comes already encoded from getIdInBase64, and the other four
     * arguments are Base64-encoded here, the last two from fixed values.
     */
    private void sendOption() {
        if (mUser != null) {
            String userId = mUser.getIdInBase64();
            String targetId = Base64.encode(id);
            String secondId = Base64.encode(myAnswer);
            String icncId = Base64.encode(SplashScreenActivity.DEFAULT);
            String icncPassword = Base64.encode("A");

            if (getApp() != null) {
                getApp().getApiEndpoint().createSendFillInThEDataRequest(userId,targetId,secondId,icncId,icncPassword).enqueue(new Callback<SendFillBlackResponse>() {
                    @Override
                    public void onResponse(Call<SendFillBlackResponse> call, Response<SendFillBlackResponse> response) {
                        hideProgressDialog();
                        // Retrofit gives a null body for an unsuccessful HTTP response, so a
                        // server error gets the same toast as a network failure.
                        if (response.body() != null) {
                            // part2 of the reply is the HTML shown in the result dialog.
                            showResult(response.body().getPart2());
                        } else {
                            Toastfy.m(getContext(),getString(R.string.network_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<SendFillBlackResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(),getString(R.string.network_error));
                    }
                });
            }
        }
    }
    /**
     * Builds a title-less dialog with a transparent background that outside touches can't cancel,
     * so the close button is the only way out, and it finishes the activity too.
     */
    private void  showResult(String m){
        final Dialog d = new Dialog(FillTheBlankActivity.this);
        Typeface.createFromAsset(getContext().getAssets(), "Comfortaa-Bold.ttf");
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_result);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCanceledOnTouchOutside(false);
        Button btnClose= d.findViewById(R.id.btnClose);
        WebView web = d.findViewById(R.id.web);
        // Renders m as UTF-8 HTML with no base URL or history URL.
        web.loadDataWithBaseURL(null, m, "text/html", "utf-8", null);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
                finish();
            }
        });
        d.show();
    }
    /**
     * Created as a field initializer, so it exists before initScreen hands it to the adapter; the
     * chosen option's name becomes the text that is sent.
     */
    private GridOptionAdapter.Callback mCallback = new GridOptionAdapter.Callback() {
        @Override
        public void onMenuSelect(OptionData option) {
            tvAnswer.setText(option.getName());
        }
    };

    /**
     * Loads the question. The user id plus two fixed encoded values select it.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            String userId = mUser.getIdInBase64();
            String targetId = Base64.encode(SplashScreenActivity.DEFAULT);
            String secondId = Base64.encode("A");

            if (getApp() != null) {
                getApp().getApiEndpoint().createFillInThEDataRequest(userId,targetId,secondId).enqueue(new Callback<FillTheBlankResponse>() {
                    @Override
                    public void onResponse(Call<FillTheBlankResponse> call, Response<FillTheBlankResponse> response) {
                        // An empty part1 means there is no question: the lists stay empty, the
                        // progress dialog is still hidden and no toast is shown.
                        if (response.body() != null && !response.body().getPart1().contentEquals("")){
                            id=response.body().getPart1();
                            tvInfo.setText(response.body().getPart4());
                            tvQuestion.setText(response.body().getPart2());
                            // The regex escapes the opening bracket, so it splits on the literal
                            // "[#]". For example "cat[#]dog[#]bird" gives three options, and text
                            // with no delimiter gives one option.
                            String[] newStr =response.body().getPart3().split("\\[#]");
                            List<OptionData>data = new ArrayList<>();
                            for (int i=0;i<newStr.length;i++){
                                OptionData book = new OptionData();
                                book.setName(newStr[i]);
                                data.add(book);
                            }
                            // Clears and refills the list the adapter holds, rather than replacing
                            // it, so notifyDataSetChanged shows the new options.
                            MyBookData.clear();
                            MyBookData.addAll(data);
                            mMainBookListAdapter.notifyDataSetChanged();
                        }
                        //hide loading indicator
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<FillTheBlankResponse> call, Throwable t) {
                        Logger.L("Fail: "+ t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(),getString(R.string.network_error));
                    }
                });
            }
        }
    }
}
