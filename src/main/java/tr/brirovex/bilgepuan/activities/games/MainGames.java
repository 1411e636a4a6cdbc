/*
 * Runs a timed duel quiz as a loop of server round trips. getDuelloQuestionFirst sends the last
 * answer, and the server's reply holds the next question, its time limit and a running score. The
 * reply's type shows one of five option panels and starts a countdown. Each answer path (option
 * rows, typed text, arranged tags, swiped card, remember buttons or the timer running out) sets
 * answerValue, is_right and AnswerTime, then calls getDuelloQuestionFirst again. questionId,
 * duelQestionType and duelIsRightAnswer are taken from each reply. When a reply has a non-empty
 * result message, the loop stops and a closing dialog is shown.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.Option1Adapter;
import tr.brirovex.bilgepuan.adapter.Option2Adapter;
import tr.brirovex.bilgepuan.cardstack.CardStack;
import tr.brirovex.bilgepuan.dialog.AnswerResultDialog;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.DuelloOption1;
import tr.brirovex.bilgepuan.manager.api.model.DuelloOption2;
import tr.brirovex.bilgepuan.manager.api.model.TrainingLevelPracticeItem;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetDuelloQuestionResponse;
import tr.brirovex.bilgepuan.tagContainerLayout.TagContainerLayout;
import tr.brirovex.bilgepuan.tagContainerLayout.TagView;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MainGames extends BaseActivity {

    @BindView(R.id.layClose)
    LinearLayout layClose;

    @BindView(R.id.tvTimer)
    TextView tvTimer;

    @BindView(R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.tvCorrect)
    TextView tvCorrect;

    @BindView(R.id.tvInCorrect)
    TextView tvInCorrect;

    @BindView(R.id.layOption1)
    LinearLayout layOption1;
    @BindView(R.id.layOption2)
    LinearLayout layOption2;
    @BindView(R.id.layOption3)
    LinearLayout layOption3;
    @BindView(R.id.layOption4)
    LinearLayout layOption4;
    @BindView(R.id.layOption5)
    LinearLayout layOption5;

    @BindView(R.id.tvQuestion1)
    TextView tvQuestion1;
    @BindView(R.id.tvQuestion2)
    TextView tvQuestion2;
    @BindView(R.id.tvQuestion5)
    TextView tvQuestion5;

    @BindView(R.id.rvOption)
    RecyclerView rvOption;
    /**
     * Backs the type-1 list in rvOption. This adapter holds DuelloOption1 rows from option1List,
     * and taps go to mCallback2.
     */
    private Option2Adapter option2Adapter;
    private List<DuelloOption1> option1List;


    @BindView(R.id.container)
    CardStack mCardStack;

    @BindView(R.id.editMyAnswer)
    EditText editMyAnswer;

    @BindView(R.id.tvAnswer)
    TextView tvAnswer;

    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * Flip animations for the type-3 card. topCardTapped points them at the front or back layout
     * before each start.
     */
    AnimatorSet mSetRightOut,
            mSetLeftIn;

    /**
     * Records which side of the current card faces the player, so the next tap flips the right
     * way. It is reset to false for each new card.
     */
    boolean isBackVisible = false;


    /**
     * Holds the single card of a type-3 question. It is cleared and refilled on each such reply,
     * and CardAdapter reads it directly.
     */
    public ArrayList<TrainingLevelPracticeItem> result_main;

    /**
     * The running countdown, or null. Every exit path and every answer path that waits on a dialog
     * cancels it first, so that onFinish cannot send an extra request.
     */
    CountDownTimer cdt;

    String duelloId;

    String subjectId;

    /**
     * Time limit in whole seconds as the server's text (part5). Answer paths parse it to work out
     * AnswerTime.
     */
    String time;

    /**
     * Seconds left at the last timer tick. Answer paths subtract it from time to get the seconds
     * spent.
     */
    long KalanSure;

    private CardAdapter mCardAdapter;

    @BindView(R.id.top_bar)
    LinearLayout top_bar;

    /**
     * Request fields sent back with the next call. They are set from the last reply (question id,
     * type, right answer) or by the answer path (answer, time). Before the first reply they are
     * still null.
     */
    private String questionId = null;
    private String answerValue = null;
    private String duelIsRightAnswer = null;
    private String AnswerTime = null;
    private String continuesWithNextQuestion = null;
    private String duelQestionType = null;

    private User mUser;

    /**
     * Sent as the correctness flag: "1" for right, "0" for wrong. Each answer path sets it before
     * it calls getDuelloQuestionFirst.
     */
    String is_right = "1";
    boolean is_true;

    private static final String EXTRA_DURELLO_ID = "extra.DuelloId";
    private static final String EXTRA_SUBJECT_ID = "extra.SubjectId";

    /**
     * Opens the duel screen. The duel and subject ids go in as extras, and initScreen reads them
     * back under the same keys.
     */
    public static void start(Context context, String duelloId, String subjectId) {
        Intent intent = new Intent(context, MainGames.class);
        intent.putExtra(EXTRA_DURELLO_ID, duelloId);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_duello;
    }

    @Override
    public void onBackPressed() {
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        finish();
    }

    @Override
    public void initScreen() {
        // Without a stored user, getDuelloQuestionFirst sends nothing, so the screen stays empty.
        mUser = getPreferences().getUser();
        FontHelper.applyFont(MainGames.this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));

        duelloId = getIntent().getStringExtra(EXTRA_DURELLO_ID);
        subjectId = getIntent().getStringExtra(EXTRA_SUBJECT_ID);

        // The progress dialog stays up until the first reply or failure, and both callbacks hide
        // it.
        showProgressDialog();
        result_main = new ArrayList<>();

        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (cdt != null) {
                    cdt.cancel();
                    cdt = null;
                }
                finish();
            }
        });

        // Type 5 and 6 rows: Option1Adapter over option2List (DuelloOption2), shown in rvOption5,
        // with taps handled by mCallback.
        option2List = new ArrayList<>();
        option1Adapter = new Option1Adapter(getContext(), option2List);
        option1Adapter.setCallback(mCallback);
        rvOption5.setAdapter(option1Adapter);

        option1List = new ArrayList<>();
        option2Adapter = new Option2Adapter(getContext(), option1List);
        option2Adapter.setCallback(mCallback2);
        rvOption.setAdapter(option2Adapter);

        // The first request goes out with the answer fields still unset. Its reply brings the
        // first question.
        getDuelloQuestionFirst();

        // All panels start hidden. Each reply makes the one panel for its question type visible.
        layOption1.setVisibility(View.GONE);
        layOption2.setVisibility(View.GONE);
        layOption3.setVisibility(View.GONE);
        layOption4.setVisibility(View.GONE);
        layOption5.setVisibility(View.GONE);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 check: the trimmed text must match b[4] exactly, case included, through
                // contentEquals. The next question is requested right away, without waiting for
                // the result dialog to close.
                answerValue = editMyAnswer.getText().toString().trim();

                if (duelIsRightAnswer.contentEquals(answerValue)) {
                    is_right = "1";
                    new AnswerResultDialog(MainGames.this, true, false).show();
                } else {
                    is_right = "0";
                    new AnswerResultDialog(MainGames.this, false, false).show();
                }
                // Seconds spent = limit − seconds left, e.g. time "30" with KalanSure 18 gives
                // "12".
                AnswerTime = String.valueOf(Integer.parseInt(time) - KalanSure);

                getDuelloQuestionFirst();
            }
        });


        mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.flip_right_out);
        mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.flight_left_in);

        // Card-mode buttons that do the same as a swipe. They play a sound, send the localized
        // "remembered" or "not remembered" text as the answer, and move on.
        lay_remember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.success_sound);
                is_right = "1";
                answerValue = getResources().getString(R.string.s_hatirladim);
                AnswerTime = String.valueOf(Integer.parseInt(time) - KalanSure);

                getDuelloQuestionFirst();
            }
        });

        lay_not_remember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(R.raw.wrong_sound);
                is_right = "0";
                answerValue = getResources().getString(R.string.s_hatirlamadim);
                AnswerTime = String.valueOf(Integer.parseInt(time) - KalanSure);

                getDuelloQuestionFirst();
            }
        });

        // Type 4 word arranging: a cross click on a tag in the answer row (container1) moves its
        // text back to the pool (container2).
        container1.setOnTagClickListener(new TagView.OnTagClickListener() {

            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(final int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                String text = container1.getTagText(position);

                container1.removeTag(position);
                container2.addTag(text);

            }
        });

        // A tap on a pool tag moves it into the answer row, where it is appended to the end.
        container2.setOnTagClickListener(new TagView.OnTagClickListener() {

            @Override
            public void onTagClick(int position, String text) {
                container2.removeTag(position);
                container1.addTag(text);
            }

            @Override
            public void onTagLongClick(final int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });


        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the timer first, so it cannot expire while the result dialog is open.
                // KalanSure then keeps the value from the last tick for the time calculation on
                // dismiss.
                if (cdt != null) {
                    cdt.cancel();
                    cdt = null;
                }

                // Joins the answer-row tags with single spaces, e.g. ["the","cat"] becomes "the
                // cat". An empty row gives "".
                List<String> first = container1.getTags();
                answerValue = "";
                if (first.size() > 0) {

                    for (int i = 0; i < first.size(); i++) {

                        if (i == 0) {
                            answerValue = first.get(i);
                        } else {

                            answerValue = answerValue + " " + first.get(i);
                        }
                    }
                }
                AnswerResultDialog dlg;
                if (duelIsRightAnswer.contentEquals(answerValue)) {
                    is_right = "1";
                    dlg = new AnswerResultDialog(MainGames.this, true, false);
                } else {
                    is_right = "0";
                    dlg = new AnswerResultDialog(MainGames.this, false, false);
                }
                // Waits until the result dialog is dismissed before it sends the answer and loads
                // the next question.
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AnswerTime = String.valueOf(Integer.parseInt(time) - KalanSure);

                        getDuelloQuestionFirst();
                    }
                });
                dlg.show();
            }
        });


        // Sets the row layout for CardStack cards. MyCardListener turns swipes and taps into
        // answers or flips.
        mCardStack.setContentResource(R.layout.z_training_level_practice_row);
        mCardStack.setListener(new MyCardListener());
    }

    /**
     * Sends the current answer state and loads the next question. Every value is Base64-encoded
     * with the project helper, including the user id from getIdInBase64, the app id from
     * SplashScreenActivity.DEFAULT and the fixed flag "A". It does nothing when no user is loaded
     * or getApp() is null.
     */
    private void getDuelloQuestionFirst() {
        if (mUser != null) {
            String user_id = mUser.getIdInBase64();

            String duello_id = Base64.encode(duelloId);
            String subject_id = Base64.encode(subjectId);
            String question_id = Base64.encode(questionId);
            String user_answer = Base64.encode(answerValue);
            String is_true_user_answer = Base64.encode(is_right);
            String request_duration = Base64.encode(AnswerTime);
            String continue_with_next_question = Base64.encode(continuesWithNextQuestion);
            String question_type = Base64.encode(duelQestionType);
            String appId = Base64.encode(SplashScreenActivity.DEFAULT);
            String flag = Base64.encode("A");
            if (getApp() != null) {
                Call<GetDuelloQuestionResponse> duelloQuestionResponseCall = getApp().getApiEndpoint().createGetDuelloQuestionRequest(user_id, duello_id, subject_id, question_id, user_answer,
                        is_true_user_answer, request_duration, continue_with_next_question, question_type, appId, flag);
                duelloQuestionResponseCall.enqueue(new retrofit2.Callback<GetDuelloQuestionResponse>() {
                    @Override
                    public void onResponse(Call<GetDuelloQuestionResponse> call, Response<GetDuelloQuestionResponse> response) {
                        // Hidden before the null-body check, so an empty reply still removes the
                        // progress dialog.
                        hideProgressDialog();

                        if (response.body() == null) {
                            return;
                        }
                        // Reply parts used here: part1 is the question record, part3 the question
                        // number, part4 the score string, part5 the time limit in seconds, and
                        // part6 the result message. part2 is read but not used.
                        String done = response.body().getPart1();
                        response.body().getPart2();
                        String question_no = response.body().getPart3();
                        String true_false_question = response.body().getPart4();
                        Toastfy.m(getContext(), true_false_question);
                        time = response.body().getPart5();
                        String duello_result_message = response.body().getPart6();

                        // An empty result message means the duel goes on. Any text ends it through
                        // showResult.
                        if (duello_result_message.contentEquals("")) {
                            tvCount.setText(question_no);
                            // The score string is split on the literal "[-]". Its first and third
                            // fields fill the correct and incorrect counters.
                            String[] tf = true_false_question.split("\\[-]");
                            tvCorrect.setText(tf[0]);
                            tvInCorrect.setText(tf[2]);

                            // Stops the previous timer before a new one starts, so only one
                            // countdown runs.
                            if (cdt != null) {
                                cdt.cancel();
                            }

                            count(Integer.parseInt(time));

                            // The question record is split on the literal "[#]": b[0] id, b[1]
                            // text, b[2] type, b[3] hint, b[4] answer or options, and for type 4
                            // also b[5] with the words.
                            String[] b = done.split("\\[#]");

                            if (b[2].contentEquals("1")) {//sınav


                                layOption1.setVisibility(View.VISIBLE);
                                layOption2.setVisibility(View.GONE);
                                layOption3.setVisibility(View.GONE);
                                layOption4.setVisibility(View.GONE);
                                layOption5.setVisibility(View.GONE);

                                questionId = b[0];
                                tvQuestion1.setText(b[1]);

                                duelQestionType = b[2];
                                String values = b[4];
                                // Options are split on "[--]", then each on "[-]" into id, text
                                // and flag. For example, "7[-]Paris[-]1" is the correct option
                                // "Paris". If more than one is flagged, the last one sets
                                // duelIsRightAnswer.
                                String bor[] = values.split("\\[--]");

                                List<DuelloOption1> rowList = new ArrayList<>();

                                for (int i = 0; i < bor.length; i++) {

                                    String ass[] = bor[i].split("\\[-]");

                                    DuelloOption1 rowData = new DuelloOption1();
                                    rowData.setId(ass[0]);
                                    rowData.setValues(ass[1]);
                                    rowData.setCorrect(ass[2]);

                                    if (ass[2].contentEquals("1")) {
                                        duelIsRightAnswer = ass[1];
                                    }
                                    rowList.add(rowData);
                                }

                                // The list is refilled in place, because the adapter keeps this
                                // same list object.
                                option1List.clear();
                                option1List.addAll(rowList);
                                option2Adapter.notifyDataSetChanged();

                            } else if (b[2].contentEquals("2")) {//Kutu içerisine yazarak cevaplandırılması.

                                layOption1.setVisibility(View.GONE);
                                layOption2.setVisibility(View.VISIBLE);
                                layOption3.setVisibility(View.GONE);
                                layOption4.setVisibility(View.GONE);
                                layOption5.setVisibility(View.GONE);

                                questionId = b[0];
                                tvQuestion2.setText(b[1]);

                                duelQestionType = b[2];
                                String hint = b[3];
                                editMyAnswer.setHint(hint);
                                // For typed answers, b[4] holds the exact expected text, which
                                // btnSend compares with.
                                duelIsRightAnswer = b[4];

                            } else if (b[2].contentEquals("3")) {//Kartlar sıçratılarak bildim görmedim demek.
                                layOption1.setVisibility(View.GONE);
                                layOption2.setVisibility(View.GONE);
                                layOption3.setVisibility(View.VISIBLE);
                                layOption4.setVisibility(View.GONE);
                                layOption5.setVisibility(View.GONE);

                                questionId = b[0];

                                duelQestionType = b[2];

                                String text = b[1];
                                String notes = b[4];
                                TrainingLevelPracticeItem pp;
                                // A card face that starts with "http" goes in as the image
                                // argument with empty text. Otherwise it goes in as text.
                                // CardAdapter shows the text when it is not blank and the image
                                // when it is.
                                if (b[1].startsWith("http")) {
                                    pp = new TrainingLevelPracticeItem(b.length > 0 ? b[0] : "", "", b.length > 1 ? b[1] : "", b.length > 4 ? b[4] : "");
                                } else {
                                    pp = new TrainingLevelPracticeItem(b.length > 0 ? b[0] : "", b.length > 1 ? b[1] : "", "", b.length > 4 ? b[4] : "");
                                }
                                result_main.clear();
                                result_main.add(pp);

                                // A new card shows its front and can be swiped, whatever state the
                                // last card was left in.
                                isBackVisible = false;
                                mCardStack.setCanSwipe(true);


                                // A new adapter is built for each card, and the visible card count
                                // follows the single-item list.
                                mCardAdapter = new CardAdapter(result_main);

                                mCardStack.setAdapter(mCardAdapter);
                                mCardStack.setVisibleCardNum(result_main.size());

                            } else if (b[2].contentEquals("4")) {
                                layOption1.setVisibility(View.GONE);
                                layOption2.setVisibility(View.GONE);
                                layOption3.setVisibility(View.GONE);
                                layOption4.setVisibility(View.VISIBLE);
                                layOption5.setVisibility(View.GONE);


                                questionId = b[0];
                                tv_title.setText(b[1]);

                                duelQestionType = b[2];

                                // The answer row starts empty, and the pool gets every word from
                                // b[5], split on "[-]". tv_send compares the joined row with b[4].
                                duelIsRightAnswer = b[4];
                                String values = b[5];
                                List<String> rowList = new ArrayList<>();
                                String bor[] = values.split("\\[-\\]");
                                List<String> rowList2 = Arrays.asList(bor);

                                container1.setTags(rowList);
                                container2.setTags(rowList2);

                            } else if (b[2].contentEquals("5")) {//sınav


                                // Type 5 uses panel 5 with the DuelloOption2 list. The parsing
                                // works the same way as for type 1.
                                layOption1.setVisibility(View.GONE);
                                layOption2.setVisibility(View.GONE);
                                layOption3.setVisibility(View.GONE);
                                layOption4.setVisibility(View.GONE);
                                layOption5.setVisibility(View.VISIBLE);

                                questionId = b[0];
                                tvQuestion5.setText(b[1]);

                                duelQestionType = b[2];
                                String values = b[4];
                                String bor[] = values.split("\\[--]");

                                List<DuelloOption2> rowList = new ArrayList<>();

                                for (int i = 0; i < bor.length; i++) {

                                    String ass[] = bor[i].split("\\[-]");

                                    DuelloOption2 rowData = new DuelloOption2();
                                    rowData.setId(ass[0]);
                                    rowData.setValues(ass[1]);
                                    rowData.setCorrect(ass[2]);

                                    if (ass[2].contentEquals("1")) {
                                        duelIsRightAnswer = ass[1];
                                    }
                                    rowList.add(rowData);
                                }

                                option2List.clear();
                                option2List.addAll(rowList);
                                option1Adapter.notifyDataSetChanged();


                            } else if (b[2].contentEquals("6")) {//sınav


                                // Type 6 is handled the same way as type 5, with the same panel,
                                // list and adapter.
                                layOption1.setVisibility(View.GONE);
                                layOption2.setVisibility(View.GONE);
                                layOption3.setVisibility(View.GONE);
                                layOption4.setVisibility(View.GONE);
                                layOption5.setVisibility(View.VISIBLE);

                                questionId = b[0];
                                tvQuestion5.setText(b[1]);

                                duelQestionType = b[2];
                                String values = b[4];
                                String bor[] = values.split("\\[--]");

                                List<DuelloOption2> rowList = new ArrayList<>();

                                for (int i = 0; i < bor.length; i++) {

                                    String ass[] = bor[i].split("\\[-]");

                                    DuelloOption2 rowData = new DuelloOption2();
                                    rowData.setId(ass[0]);
                                    rowData.setValues(ass[1]);
                                    rowData.setCorrect(ass[2]);

                                    if (ass[2].contentEquals("1")) {
                                        duelIsRightAnswer = ass[1];
                                    }
                                    rowList.add(rowData);
                                }

                                option2List.clear();
                                option2List.addAll(rowList);
                                option1Adapter.notifyDataSetChanged();


                            }
                        } else {

                            // The duel is over, so the server's message is shown as the final
                            // dialog.
                            showResult(duello_result_message);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDuelloQuestionResponse> call, Throwable throwable) {
                        hideProgressDialog();
                        // On failure only a log line is written, and no timer or retry is started.
                        Logger.L("Fail: " + throwable.getMessage());
                    }
                });
            }
        }
    }


    /**
     * Starts a countdown of time + 1 seconds that ticks every second, e.g. 30 gives 31000 ms. Each
     * tick shows the remaining seconds as HH:MM:SS and stores them in KalanSure.
     */
    private void count(int time) {

        tvTimer.setText("");
        cdt = new CountDownTimer((time * 1000) + 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, cut down: 3725 s gives 01:02:05 (1 h, (3725−3600)/60 = 2
                // min, 5 s).
                long raw = millisUntilFinished / 1000;
                long hours = raw / 3600;
                long minutes = (raw - hours * 60 * 60) / 60;
                long seconds = raw - hours * 60 * 60 - minutes * 60;

                tvTimer.setText("" + String.format("%02d", hours) + ":"
                        + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                KalanSure = raw;
            }

            @Override
            public void onFinish() {
                // When time runs out, an empty answer is sent with the full limit as its time.
                // Here time is this method's parameter, not the field.
                answerValue = "";
                AnswerTime = String.valueOf(time);
                getDuelloQuestionFirst();
            }
        }.start();

    }

    /**
     * Plays a short sound through its own MediaPlayer, which is released when playback completes,
     * so repeated answers do not keep players open.
     */
    private void playSound(int resId) {
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), resId);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * Shows the final message as HTML in a WebView dialog that has no title and a transparent
     * background. Taps outside do not close it.
     */
    private void showResult(String result) {

        final Dialog dialog = new Dialog(this);

        String font = "Comfortaa-Bold.ttf";
        Typeface.createFromAsset(getContext().getAssets(), font);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_result);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        final WebView web = dialog.findViewById(R.id.web);
        final Button btnClose = dialog.findViewById(R.id.btnClose);
        web.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);


        // Closing the result dialog also stops the timer and finishes the activity, so the duel
        // ends there.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cdt != null) {
                    cdt.cancel();
                    cdt = null;
                }
                finish();
            }
        });

        dialog.show();

    }

    /**
     * Supplies the one card of a type-3 question to CardStack. The card's face is text or an
     * image, and its back is the note lines.
     */
    public class CardAdapter extends BaseAdapter {
        ArrayList<TrainingLevelPracticeItem> data;
        private LayoutInflater inflater = null;

        public CardAdapter(ArrayList<TrainingLevelPracticeItem> d) {
            data = d;
            inflater = LayoutInflater.from(MainGames.this);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public TrainingLevelPracticeItem getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reads result_main, which is the same list handed in as data in the response handler.
            TrainingLevelPracticeItem item = result_main.get(position);// sonuc listesi


            if (convertView == null) {
                convertView = inflater.inflate(R.layout.z_training_level_practice_row, null);
            }


            LinearLayout lay_front = convertView.findViewById(R.id.lay_front);
            LinearLayout lay_back = convertView.findViewById(R.id.lay_back);

            TextView text_side = convertView.findViewById(R.id.text_side);
            TextView desc_side = convertView.findViewById(R.id.desc_side);
            ImageView image_side = convertView.findViewById(R.id.img_side);


            if (item.getText().trim().length() > 0) {

                text_side.setVisibility(View.VISIBLE);
                image_side.setVisibility(View.GONE);

                text_side.setText(item.getText());
            } else {

                text_side.setVisibility(View.GONE);
                image_side.setVisibility(View.VISIBLE);
                new PicassoHelper(MainGames.this).load(image_side, item.getImage());

            }


            String deneme = item.getDesc();
            String desc = "";

            // Notes are split on "[-]" and joined with newlines, e.g. "a[-]b" gives "a\nb". When
            // the first piece is empty, the back stays blank.
            String but[] = deneme.split("\\[-\\]");
            if (!but[0].contentEquals("")) {
                for (int i = 0; i < but.length; i++) {

                    if (i == 0) {
                        desc = but[i];
                    } else {
                        desc = desc + "\n" + but[i];
                    }
                }
            }

            desc_side.setText(desc);


            return convertView;
        }
    }

    /**
     * Maps card gestures onto answers and tints top_bar while dragging. Directions 0 and 2 mean
     * "not remembered" (red), and 1 and 3 mean "remembered" (main color).
     */
    class MyCardListener implements CardStack.CardEventListener {

        @Override
        public boolean swipeEnd(int index, float distance) {
            // Returns true only when the drag went past 300. Otherwise the bar goes back to
            // a_white11 and false is returned.
            if (distance > 300) {

                return true;
            }
            top_bar.setBackgroundColor(getResources().getColor(R.color.a_white11));
            return false;
        }

        @Override
        public boolean swipeStart(int index, float distance) {

            if (index == 0 || index == 2) {
                top_bar.setBackgroundColor(getResources().getColor(R.color.colorRed));
            } else if (index == 1 || index == 3) {
                top_bar.setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
            return true;
        }

        @Override
        public boolean swipeContinue(int index, float distanceX, float distanceY) {
            if (index == 0 || index == 2) {
                top_bar.setBackgroundColor(getResources().getColor(R.color.colorRed));
            } else if (index == 1 || index == 3) {
                top_bar.setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
            return true;
        }

        /**
         * Stops the timer, then handles the swipe like the remember buttons: it plays a sound,
         * sets the flag and the localized answer, works out the time spent and requests the next
         * question.
         */
        @Override
        public void discarded(int index, int direction) {

            if (cdt != null) {
                cdt.cancel();
                cdt = null;
            }
            if (direction == 0 || direction == 2) {
                playSound(R.raw.wrong_sound);
                is_right = "0";
                answerValue = getResources().getString(R.string.s_hatirlamadim);
                AnswerTime = String.valueOf(Integer.parseInt(time) - KalanSure);

                getDuelloQuestionFirst();
            } else if (direction == 1 || direction == 3) {
                playSound(R.raw.success_sound);
                is_right = "1";
                answerValue = getResources().getString(R.string.s_hatirladim);
                AnswerTime = String.valueOf(Integer.parseInt(time) - KalanSure);

                getDuelloQuestionFirst();
            }
        }

        @Override
        public void topCardTapped() {
            // The top card is the stack's last child.
            View v = mCardStack.getChildAt(mCardStack.getChildCount() - 1);


            LinearLayout lay_front = v.findViewById(R.id.lay_front);
            LinearLayout lay_back = v.findViewById(R.id.lay_back);


            // flip the top card between its front and back side
            if (!isBackVisible) {
                mSetRightOut.setTarget(lay_front);
                mSetLeftIn.setTarget(lay_back);
                mSetRightOut.start();
                mSetLeftIn.start();
                isBackVisible = true;
            } else {
                mSetRightOut.setTarget(lay_back);
                mSetLeftIn.setTarget(lay_front);
                mSetRightOut.start();
                mSetLeftIn.start();
                isBackVisible = false;
            }
        }
    }

    @BindView(R.id.rvOption5)
    RecyclerView rvOption5;
    private Option1Adapter option1Adapter;
    private List<DuelloOption2> option2List;

    /**
     * Type 5 and 6 row taps. The option text is compared exactly with the flagged right answer, a
     * result dialog is shown, and on dismiss the time is worked out and the next question
     * requested.
     */
    private Option1Adapter.Callback mCallback = new Option1Adapter.Callback() {
        @Override
        public void onRowSelected(DuelloOption2 option) {
            answerValue = option.getValues();
            AnswerResultDialog dlg;
            if (duelIsRightAnswer.contentEquals(answerValue)) {
                is_right = "1";
                dlg = new AnswerResultDialog(MainGames.this, true, false);
            } else {
                is_right = "0";
                dlg = new AnswerResultDialog(MainGames.this, false, false);
            }
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AnswerTime = String.valueOf(Integer.parseInt(time) - KalanSure);

                    getDuelloQuestionFirst();
                }
            });
            dlg.show();
        }
    };

    /**
     * Type 1 row taps. They follow the same check, dialog and dismiss sequence as mCallback, for
     * DuelloOption1 rows.
     */
    private Option2Adapter.Callback mCallback2 = new Option2Adapter.Callback() {
        @Override
        public void onMenuSelect(DuelloOption1 menu) {
            answerValue = menu.getValues();
            AnswerResultDialog dlg;
            if (duelIsRightAnswer.contentEquals(answerValue)) {
                is_right = "1";
                dlg = new AnswerResultDialog(MainGames.this, true, false);
            } else {
                is_right = "0";
                dlg = new AnswerResultDialog(MainGames.this, false, false);
            }
            dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AnswerTime = String.valueOf(Integer.parseInt(time) - KalanSure);

                    getDuelloQuestionFirst();
                }
            });
            dlg.show();
        }
    };

    @BindView(R.id.tv_title)
    MyTextView tv_title;

    @BindView(R.id.tv_desc)
    MyTextView tv_desc;

    @BindView(R.id.tv_send)
    MyTextView tv_send;

    /**
     * Type 4 tag rows: container1 holds the player's answer order, and container2 the words still
     * to place.
     */
    @BindView(R.id.container1)
    TagContainerLayout container1;

    @BindView(R.id.container2)
    TagContainerLayout container2;

    /**
     * The two buttons in the card panel, wired in initScreen to send "not remembered" or
     * "remembered".
     */
    @BindView(R.id.lay_not_remember)
    LinearLayout lay_not_remember;

    @BindView(R.id.lay_remember)
    LinearLayout lay_remember;


}
