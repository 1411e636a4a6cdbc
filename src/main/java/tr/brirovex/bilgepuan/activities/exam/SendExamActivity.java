/*
 * Runs a timed exam one question at a time. Each question comes from a server request. Its reply
 * fills the WebView, the number label and the answer list, then starts a countdown of the
 * question's time limit. Either a chosen answer, sent with the seconds it took, or the end of the
 * countdown then requests the next question. The ids dbsId, dbsCId and dbsLId from each reply are
 * sent back in later requests, and a reply with a non-empty part9 ends the exam by opening
 * GetExamDetail. The countdown in cdt is cancelled before each exit so its onFinish cannot ask for
 * a question after the screen closes.
 */
package tr.brirovex.bilgepuan.activities.exam;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.AnswerOptionAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.AnswerOptionData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetQuestionResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendAnswer;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class SendExamActivity extends BaseActivity {
    @BindView(R.id.layClose)LinearLayout layClose;
    @BindView(R.id.tvTime)MyTextView tvTime;
    @BindView(R.id.tvNumber)MyTextView tvNumber;
    @BindView(R.id.webQuestion)WebView webQuestion;
    @BindView(R.id.rvAnswer)RecyclerView rvAnswer;
    private static final String EXTRA_ID = "extra.Id";
    private static final String EXTRA_TYPE = "extra.Type";
    /**
     * Server-issued ids that start as "0" and are replaced from parts 6, 7 and 8 of each question
     * reply. dbsId and dbsCId go into every question request, and all three go into every answer.
     */
    String dbsId="0",dbsCId="0",dbsLId="0";
    private User mUser;
    String bookId,type;
    private List<AnswerOptionData> answerOptionData;
    private AnswerOptionAdapter answerOptionAdapter;
    /**
     * myTimer is the current question's limit in milliseconds. deger is the whole seconds left at
     * the last tick and is used to work out the answer time.
     */
    int myTimer,deger;
    /**
     * The running countdown, or null when none runs. Null also means a tapped option is no longer
     * accepted for the current question.
     */
    CountDownTimer cdt;
    /**
     * Opens the exam for the given id and type, which become bookId and type and are sent with
     * every request.
     */
    public static void start(Context context, String id, String type) {
        Intent starter = new Intent(context, SendExamActivity.class);
        starter.putExtra(EXTRA_ID, id);
        starter.putExtra(EXTRA_TYPE, type);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // Cancelling first stops the countdown's onFinish from requesting another question after
        // the screen is gone.
        if (cdt!=null){
            cdt.cancel();
            cdt=null;
        }
        finish();
    }

    @Override
    public void initScreen() {
        mUser=getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cdt!=null){
                    cdt.cancel();
                    cdt=null;
                }
                finish();
            }
        });
        bookId = getIntent().getStringExtra(EXTRA_ID);
        type = getIntent().getStringExtra(EXTRA_TYPE);
        // The same list is handed to the adapter and is later cleared and refilled in place by
        // each question reply, followed by notifyDataSetChanged.
        answerOptionData=new ArrayList<>();
        answerOptionAdapter=new AnswerOptionAdapter(getContext(),answerOptionData);
        answerOptionAdapter.setCallback(mCallback);
        rvAnswer.setAdapter(answerOptionAdapter);
        rvAnswer.setNestedScrollingEnabled(false);
        // The dialog stays up until the question reply or its failure hides it.
        showProgressDialog();
        GetQuestionRequest();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_send_exam;
    }

    /**
     * Leaving the app, for example with Home, ends the exam screen the same way the close button
     * does.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (cdt!=null){
            cdt.cancel();
            cdt=null;
        }
        finish();
    }

    private void GetQuestionRequest() {
        if(mUser!=null){
            // Builds the eight Base64 parameters: user id, bookId, an empty string, type, the
            // latest dbsId and dbsCId ("0" on the first call), and two fixed values.
            final String p1=mUser.getIdInBase64();
            final String p2= Base64.encode(bookId);
            final String p3= Base64.encode("");
            final String p4= Base64.encode(type);
            final String p5= Base64.encode(dbsId);
            final String p6= Base64.encode(dbsCId);
            final String p7= Base64.encode(SplashScreenActivity.DEFAULT);
            final String p8= Base64.encode("A");
            if(getApp()!=null){
                getApp().getApiEndpoint().createAnswerDataRequest(p1,p2,p3,p4,p5,p6,p7,p8).enqueue(new Callback<GetQuestionResponse>() {
                    @Override
                    public void onResponse(Call<GetQuestionResponse> call, Response<GetQuestionResponse> response) {
                        hideProgressDialog();
                        // A screen closed meanwhile shows no question and starts no result.
                        if (response.body() == null || isFinishing()) {
                            return;
                        }
                        // These ids are saved before the branch, so both the next question request
                        // and the answer carry the values from this reply.
                        dbsId=response.body().getPart6();
                        dbsCId=response.body().getPart7();
                        dbsLId=response.body().getPart8();
                        // An empty part9 means another question follows; any other value is passed
                        // to GetExamDetail and this screen ends.
                        if (response.body().getPart9().contentEquals("")){
                            // Shows the full limit until the first tick replaces it with the mm:ss
                            // countdown.
                            tvTime.setText("00 : "+response.body().getTimePer());
                            String htmlContent =  "<html><head><style type=\"text/css\">body{color: #000000; background-color: #fff;}</style></head><body>"+response.body().getText()+"</body></html>";
                            webQuestion.clearCache(true);
                            webQuestion.reload();
                            webQuestion.loadDataWithBaseURL(null, response.body().getText(), "text/html", "utf-8", null);
                            webQuestion.getSettings().setDomStorageEnabled(true);
                            tvNumber.setText(response.body().getIndex()+" "+getResources().getString(R.string.question));
                            answerOptionData.clear();
                            answerOptionData.addAll(response.body().getMyBookList());
                            answerOptionAdapter.notifyDataSetChanged();
                            // The limit arrives as seconds in text, so "30" becomes 30000 ms for
                            // the countdown; non-numeric text would throw NumberFormatException
                            // here.
                            myTimer=Integer.valueOf(response.body().getTimePer())*1000;
                            // Kept so that sendAnswer can send this question's id and text along
                            // with the chosen option.
                            id=response.body().getId();
                            text=response.body().getText();
                            // The countdown starts only after the options are listed, so a tap
                            // made before this finds cdt null and is ignored.
                            getTimer();
                        }else{
                            // The countdown stops with the screen, or its onFinish would open the
                            // result again.
                            if (cdt!=null){
                                cdt.cancel();
                                cdt=null;
                            }
                            GetExamDetail.start(getContext(),response.body().getPart9());
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(Call<GetQuestionResponse> call, Throwable throwable) {
                        Logger.L("Fail: " + throwable.getMessage());
                        hideProgressDialog();
                    }
                });
            }
        }
    }
    /**
     * Values for the question on screen, set by each question reply and read by sendAnswer.
     * myAnswerTime holds the elapsed seconds as text.
     */
    String id;
    String text;
    String rightId;
    String myAnswerTime;
    private AnswerOptionAdapter.Callback mCallback = new AnswerOptionAdapter.Callback() {
        @Override
        public void onRowSelected(AnswerOptionData answerOptionData, String status) {
            // Only the first answer before the timeout counts, and the countdown stops with it, so
            // that only its reply requests the next question.
            if (cdt==null){
                return;
            }
            cdt.cancel();
            cdt=null;
            // Elapsed seconds are the limit minus what the last tick left: with myTimer 30000 and
            // deger 22, dknc is 30 and myAnswerTime is "8".
            int dknc=myTimer/1000;
            myAnswerTime=String.valueOf(dknc-deger);
            // Sends the chosen option's id and its correct status; the reply to this then loads
            // the next question.
            sendAnswer(answerOptionData.getId(),answerOptionData.getCorrectStatus());
        }
    };

    private void getTimer() {
        // Cancels any earlier countdown so only one runs and only its onFinish can fire.
        if (cdt!=null){
            cdt.cancel();
            cdt=null;
        }
        cdt=new CountDownTimer(myTimer, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds into minutes and seconds after removing whole
                // hours, so 125000 ms shows "02:05"; hours are not shown.
                int timerInSecound = (int) (l / 1000);
                int timerInHour = timerInSecound / 3600;
                timerInSecound = timerInSecound - timerInHour * 60 * 60;
                int timerInMinute = timerInSecound / 60;
                timerInSecound = timerInSecound - timerInMinute * 60;
                tvTime.setText(String.format("%02d", timerInMinute) + ":" + String.format("%02d", timerInSecound));
                // Whole seconds remaining, kept for the answer-time calculation.
                deger=(int) (l / 1000);
            }
            @Override
            public void onFinish() {
                // Clearing cdt first turns a late tap on an option into a no-op, so a timed-out
                // question sends no answer and simply moves on.
                cdt=null;
                showProgressDialog();
                GetQuestionRequest();
            }
        }.start();
    }

    /**
     * Sends the chosen option. Any server response triggers loading the next question, unless the
     * screen has closed. A failure is logged and moves on as a timeout does.
     */
    private void sendAnswer(String questionId, String rightId) {
        if(mUser!=null){
            // Thirteen Base64 parameters: the same user, bookId and type as the question request,
            // this question's id and text, the option's status and id, the elapsed seconds, the
            // three ids from the latest reply, and two fixed values.
            final String p1=mUser.getIdInBase64();
            final String p2= Base64.encode(bookId);
            final String p3= Base64.encode(id);
            final String p4= Base64.encode(text);
            final String p5= Base64.encode(rightId);
            final String p6= Base64.encode(questionId);
            final String p7= Base64.encode(String.valueOf(myAnswerTime));
            final String p8= Base64.encode(type);
            final String p9= Base64.encode(dbsId);
            final String p10= Base64.encode(dbsCId);
            final String p11= Base64.encode(dbsLId);
            final String p12= Base64.encode(SplashScreenActivity.DEFAULT);
            final String p13= Base64.encode("A");
            if(getApp()!=null){
                getApp().getApiEndpoint().createSendAnswerDataRequest(p1,p2,p3,p4,p5,p6,p7,p8,p9,p10,p11,p12,p13).enqueue(new Callback<SendAnswer>() {
                    @Override
                    public void onResponse(Call<SendAnswer> call, Response<SendAnswer> response) {
                        if (isFinishing()) {
                            return;
                        }
                        showProgressDialog();
                        GetQuestionRequest();
                    }

                    @Override
                    public void onFailure(Call<SendAnswer> call, Throwable throwable) {
                        Logger.L("Fail: " + throwable.getMessage());
                        showProgressDialog();
                        GetQuestionRequest();
                    }
                });
            }
        }
    }
}
