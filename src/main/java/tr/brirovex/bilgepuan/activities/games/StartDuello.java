/*
 * Runs a timed duel quiz screen in which every answer is reported to the server and the server's
 * reply carries the next question or the duel's final result. getDuelloQuestionFirst is the hub:
 * it sends questionId, duelQestionType, answerValue, is_right and AnswerTime from the last answer
 * and parses the reply. The reply selects one of five answer layouts by question type, and it
 * restarts the countdown in count. Each answer path (option rows, typed text, flash-card swipe or
 * buttons, word tags, timer expiry) fills those shared fields first and only then calls
 * getDuelloQuestionFirst. Leaving the screen cancels cdt so that its onFinish cannot fire another
 * request.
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
import android.view.Gravity;
import android.view.KeyEvent;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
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

/**
 * Expects initScreen to run once the views are bound, and getLayoutId to supply R.layout.dene;
 * both are overrides of BaseActivity.
 */
public class StartDuello extends BaseActivity {

    /**
     * Intent extra keys written by start and read back in initScreen; both values are sent to the
     * server with every request.
     */
    private static final String EXTRA_DURELLO_ID = "extra.DuelloId";
    private static final String EXTRA_SUBJECT_ID = "extra.SubjectId";

    @BindView(R.id.rvOption)
    RecyclerView rvOption;
    @BindView(R.id.rvOption5)
    RecyclerView rvOption5;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCorrect)
    TextView tvCorrect;
    @BindView(R.id.tvInCorrect)
    TextView tvInCorrect;
    @BindView(R.id.tvQuestion1)
    TextView tvQuestion1;
    @BindView(R.id.tvQuestion2)
    TextView tvQuestion2;
    @BindView(R.id.tvQuestion5)
    TextView tvQuestion5;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.editMyAnswer)
    EditText editMyAnswer;
    @BindView(R.id.layOption1)
    LinearLayout layOption1;
    @BindView(R.id.layOption2)
    LinearLayout layOption2;
    @BindView(R.id.layOption5)
    LinearLayout layOption5;
    @BindView(R.id.layOption3)
    LinearLayout layOption3;
    @BindView(R.id.layOption4)
    LinearLayout layOption4;
    @BindView(R.id.tv_desc)
    MyTextView tv_desc;
    @BindView(R.id.tv_send)
    MyTextView tv_send;
    @BindView(R.id.tv_title)
    MyTextView tv_title;

    @BindView(R.id.container1)
    TagContainerLayout container1;
    @BindView(R.id.container2)
    TagContainerLayout container2;
    @BindView(R.id.lay_remember)
    LinearLayout lay_remember;
    @BindView(R.id.lay_not_remember)
    LinearLayout lay_not_remember;
    @BindView(R.id.layClose)
    LinearLayout layClose;


    /**
     * Running countdown for the current question; null while no question is being timed. Every
     * exit path cancels it so that its onFinish cannot post an answer after the screen is gone.
     */
    CountDownTimer cdt;
    String duelloId, subjectId;
    private User mUser;
    /**
     * State of the question on screen, filled from the server reply and sent back on the next
     * request. duelIsRightAnswer holds the expected answer, and each answer path compares the
     * user's answer against it with exact, case-sensitive matching.
     */
    private String questionId = null, answerValue = null, duelIsRightAnswer = null, AnswerTime = null,
            continuesWithNextQuestion = null, duelQestionType = null;
    /**
     * Correctness flag sent to the server: "1" for right, "0" for wrong or timed out.
     */
    String is_right = "1";
    private Option1Adapter option1Adapter;
    private Option2Adapter option2Adapter;
    private List<DuelloOption1> option1List;
    private List<DuelloOption2> option2List;

    /**
     * Time limit in seconds as the string the server sent; AnswerTime is derived as this value
     * minus kalanSure.
     */
    String time;

    /**
     * Opens the duel screen for a duel and subject id; the ids travel as Intent extras under the
     * two keys above.
     */
    public static void start(Context context, String duellId, String subjectId) {
        Intent intent = new Intent(context, StartDuello.class);
        intent.putExtra(EXTRA_DURELLO_ID, duellId);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    /**
     * Handles a tap on an option row in rvOption5, the list used by question types 5 and 6. It
     * stops the timer so expiry cannot also submit, scores the choice, and reports only after the
     * result dialog is dismissed.
     */
    private Option1Adapter.Callback mCallback = new Option1Adapter.Callback() {
        @Override
        public void onRowSelected(DuelloOption2 option) {
            if(cdt!=null) {
                cdt.cancel();
                cdt = null;
            }
            answerValue = option.getValues();

            AnswerResultDialog answerResultDialog;
            // The choice is scored by exact string match against the value of the option that the
            // server flagged correct.
            if (duelIsRightAnswer.contentEquals(answerValue)) {
                is_right = "1";
                answerResultDialog = new AnswerResultDialog(StartDuello.this, true, false);
            } else {
                is_right = "0";
                answerResultDialog = new AnswerResultDialog(StartDuello.this, false, false);
            }

            // Reporting waits for dismissal so the user sees the verdict before the next question
            // replaces the screen.
            answerResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showProgressDialog();
                    // Elapsed seconds is the limit minus the seconds left at the last tick, e.g.
                    // time "30" and kalanSure 12 give AnswerTime "18".
                    AnswerTime = String.valueOf(Integer.parseInt(time) - kalanSure);
                    getDuelloQuestionFirst();
                }
            });

            answerResultDialog.show();
        }
    };
    /**
     * Same flow as mCallback, but for rows in rvOption, the list used by question type 1.
     */
    private Option2Adapter.Callback mCallback1 = new Option2Adapter.Callback() {
        @Override
        public void onMenuSelect(DuelloOption1 option) {
            if(cdt!=null) {
                cdt.cancel();
                cdt = null;
            }
            answerValue = option.getValues();

            AnswerResultDialog answerResultDialog;
            if (duelIsRightAnswer.contentEquals(answerValue)) {
                is_right = "1";
                answerResultDialog = new AnswerResultDialog(StartDuello.this, true, false);
            } else {
                is_right = "0";
                answerResultDialog = new AnswerResultDialog(StartDuello.this, false, false);
            }

            answerResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showProgressDialog();
                    AnswerTime = String.valueOf(Integer.parseInt(time) - kalanSure);
                    getDuelloQuestionFirst();
                }
            });

            answerResultDialog.show();
        }
    };


    /**
     * Supplies the single flash card shown by CardStack for type 3 questions; each card has a text
     * or image front and a description back.
     */
    public class CardAdapter extends BaseAdapter {
        ArrayList<TrainingLevelPracticeItem> data;
        private LayoutInflater inflater = null;

        public CardAdapter(ArrayList<TrainingLevelPracticeItem> d) {
            this.data = d;
            inflater = LayoutInflater.from(StartDuello.this);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public TrainingLevelPracticeItem getItem(int arg0) {
            return data.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reads the item from result_main, the same list this adapter is given in the type 3
            // branch, so both refer to the current card.
            final TrainingLevelPracticeItem model = result_main.get(position);

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.z_training_level_practice_row, null);
            }
            LinearLayout lay_front = convertView.findViewById(R.id.lay_front);
            LinearLayout lay_back = convertView.findViewById(R.id.lay_back);
            TextView text_side = convertView.findViewById(R.id.text_side);
            TextView desc_side = convertView.findViewById(R.id.desc_side);
            ImageView img_side = convertView.findViewById(R.id.img_side);

            // A front with only whitespace counts as empty, so the image view is shown and loaded
            // via PicassoHelper instead of the text.
            int len = model.getText().trim().length();
            if (len > 0) {
                text_side.setVisibility(View.VISIBLE);
                img_side.setVisibility(View.GONE);
                text_side.setText(model.getText());
            } else {
                text_side.setVisibility(View.GONE);
                img_side.setVisibility(View.VISIBLE);
                new PicassoHelper(StartDuello.this).load(img_side, model.getImage());
            }

            // the description parts are joined line by line
            String eklenecek = "";
            String[] eklenecek_s = model.getDesc().split("\\[-\\]");
            // If the first part is empty the description stays blank. Otherwise "a[-]b[-]c"
            // becomes "a", "b" and "c" on three lines.
            if (!eklenecek_s[0].contentEquals("")) {
                for (int i = 0; i < eklenecek_s.length; i++) {
                    if (i == 0)
                        eklenecek = eklenecek_s[i];
                    else
                        eklenecek += "\n" + eklenecek_s[i];
                }
            }

            desc_side.setText(eklenecek);


            return convertView;
        }
    }

    @BindView(R.id.container)
    CardStack mCardStack;
    @BindView(R.id.top_bar)
    LinearLayout top_bar;
    /**
     * Flip animators reused for every card; topCardTapped retargets them to the front and back
     * layouts of the current top card.
     */
    private AnimatorSet setRightOut;
    private AnimatorSet setLeftIn;
    /**
     * Tracks which side of the top card is showing; it is reset to false whenever a new type 3
     * card is loaded, so the next tap flips to the back.
     */
    boolean isBackVisible = false;
    private CardAdapter mCardAdapter;
    /**
     * Backing list for CardAdapter; it holds at most one item, since the type 3 branch clears it
     * before adding the new card.
     */
    public ArrayList<TrainingLevelPracticeItem> result_main;
    @BindView(R.id.view)
    View view;

    /**
     * Maps CardStack swipe events to answers for flash-card questions: sections and directions 0
     * and 2 mean "not remembered" (red), and 1 and 3 mean "remembered" (main colour).
     */
    class MyCardListener implements CardStack.CardEventListener {

        @Override
        public boolean swipeEnd(int section, float distance) {
            // Swipes longer than 300 return true. Shorter ones restore the neutral top-bar colour
            // set during the drag and return false.
            if (distance > 300)
                return true;
            else {
                top_bar.setBackgroundColor(getResources().getColor(R.color.a_white11));
                return false;

            }
        }



        @Override
        public boolean swipeStart(int section, float distance) {
            // Tints the top bar while dragging so the user sees which answer the swipe will give.
            if (section == 0 || section == 2)
                top_bar.setBackgroundColor(getResources().getColor(R.color.colorRed));
            else if (section == 1 || section == 3)
                top_bar.setBackgroundColor(getResources().getColor(R.color.colorMain));


            return true;
        }

        @Override
        public boolean swipeContinue(int section, float distanceX, float distanceY) {
            if (section == 0 || section == 2)

                top_bar.setBackgroundColor(getResources().getColor(R.color.colorRed));

            else if (section == 1 || section == 3)
                top_bar.setBackgroundColor(getResources().getColor(R.color.colorMain));

            return true;
        }

        /**
         * Called when a card is swiped away. The direction decides the answer, which is reported
         * at once with the matching sound and no result dialog; directions outside 0 to 3 do
         * nothing.
         */
        @Override
        public void discarded(int mIndex, int direction) {

            // The timer is cancelled first so that its onFinish cannot send a second, timed-out
            // answer for the same card.
            if(cdt!=null) {
                cdt.cancel();
                cdt = null;
            }

            // Directions 0 and 2 send the "not remembered" string with is_right "0"; directions 1
            // and 3 send the "remembered" string with is_right "1".
            if (direction == 0 || direction == 2) {

                playSound(R.raw.wrong_sound);
                is_right = "0";
                answerValue = getResources().getString(R.string.s_hatirlamadim);
                showProgressDialog();
                AnswerTime = String.valueOf(Integer.parseInt(time) - kalanSure);
                getDuelloQuestionFirst();
                top_bar.setBackgroundColor(getResources().getColor(R.color.colorWhite));


            } else if (direction == 1 || direction == 3) {
                playSound(R.raw.success_sound);

                is_right = "1";
                answerValue = getResources().getString(R.string.s_hatirladim);
                showProgressDialog();
                AnswerTime = String.valueOf(Integer.parseInt(time) - kalanSure);
                getDuelloQuestionFirst();
                top_bar.setBackgroundColor(getResources().getColor(R.color.colorWhite));


            }
        }

        /**
         * Flips the top card by tapping, using the last child of the stack as the top card.
         */
        @Override
        public void topCardTapped() {
            View view = mCardStack.getChildAt(mCardStack.getChildCount() - 1);
            LinearLayout lay_front = view.findViewById(R.id.lay_front);
            LinearLayout lay_back = view.findViewById(R.id.lay_back);

            // The side that is showing rotates out and the hidden side rotates in, and
            // isBackVisible is toggled to match.
            if (!isBackVisible) {
                setRightOut.setTarget(lay_front);
                setLeftIn.setTarget(lay_back);
                setRightOut.start();
                setLeftIn.start();
                isBackVisible = true;
            } else {
                setRightOut.setTarget(lay_back);
                setLeftIn.setTarget(lay_front);
                setRightOut.start();
                setLeftIn.start();
                isBackVisible = false;
            }


        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dene;
    }

    /**
     * Cancels the countdown before finishing so that onFinish cannot submit a timed-out answer
     * after the activity is gone.
     */
    @Override
    public void onBackPressed() {
        if(cdt!=null) {
            cdt.cancel();
            cdt = null;
        }
        finish();
    }

    /**
     * Leaving the app, for example with Home, ends the duel the same way as Back does.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if(cdt!=null) {
            cdt.cancel();
            cdt = null;
        }
        finish();
    }

    /**
     * Wires every answer input and requests the first question. At this point questionId,
     * answerValue, AnswerTime and the other answer fields are still null, because no answer has
     * been given yet.
     */
    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));


        duelloId = getIntent().getStringExtra(EXTRA_DURELLO_ID);
        subjectId = getIntent().getStringExtra(EXTRA_SUBJECT_ID);

        showProgressDialog();

        // Created before any reply arrives, because the type 3 branch clears and fills it in the
        // network callback.
        result_main = new ArrayList<>();

        // The close control also cancels the timer before finishing, for the same reason as
        // onBackPressed.
        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cdt!=null) {
                    cdt.cancel();
                    cdt = null;
                }
                finish();
            }
        });

        // The Option1Adapter instance holds the DuelloOption2 list and drives rvOption5 (types 5
        // and 6). The response handler refills this same list object and then notifies the
        // adapter.
        option2List = new ArrayList<>();
        option1Adapter = new Option1Adapter(getContext(), option2List);
        option1Adapter.setCallback(mCallback);
        rvOption5.setAdapter(option1Adapter);

        // The Option2Adapter instance holds the DuelloOption1 list and drives rvOption (type 1).
        option1List = new ArrayList<>();
        option2Adapter = new Option2Adapter(getContext(), option1List);
        option2Adapter.setCallback(mCallback1);
        rvOption.setAdapter(option2Adapter);

        showProgressDialog();
        // The request is asynchronous, so the layouts hidden below stay hidden until the reply
        // makes one of them visible.
        getDuelloQuestionFirst();

        layOption1.setVisibility(View.GONE);
        layOption2.setVisibility(View.GONE);
        layOption3.setVisibility(View.GONE);
        layOption4.setVisibility(View.GONE);
        layOption5.setVisibility(View.GONE);

        // Free-text answers (type 2) are submitted with Enter. Only the key-down event acts, so
        // one key press submits once.
        editMyAnswer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // The typed answer is trimmed and then compared exactly, so "Paris " matches
                    // "Paris" but "paris" does not.
                    answerValue = editMyAnswer.getText().toString().trim();
                    if (duelIsRightAnswer.contentEquals(answerValue)) {
                        is_right = "1";
                        tvAnswer.setTextColor(getResources().getColor(R.color.colorMain));

                        tvAnswer.setGravity(Gravity.CENTER);
                        tvAnswer.setText(duelIsRightAnswer);

                        AnswerResultDialog answerResultDialog = new AnswerResultDialog(StartDuello.this, true, false);
                    } else {
                        is_right = "0";

                        tvAnswer.setTextColor(getResources().getColor(R.color.colorRed));

                        tvAnswer.setGravity(Gravity.CENTER);
                        tvAnswer.setText(duelIsRightAnswer);
                        AnswerResultDialog answerResultDialog = new AnswerResultDialog(StartDuello.this, false, false);
                    }

                    AnswerResultDialog answerResultDialog;
                    if (duelIsRightAnswer.contentEquals(answerValue)) {
                        is_right = "1";
                        answerResultDialog = new AnswerResultDialog(StartDuello.this, true, false);
                    } else {
                        is_right = "0";
                        answerResultDialog = new AnswerResultDialog(StartDuello.this, false, false);
                    }

                    // Unlike the option paths, this path sends the answer at once instead of
                    // waiting for the result dialog to be dismissed.
                    answerResultDialog.show();

                    showProgressDialog();
                    // Returning true consumes Enter, so the EditText does not also insert a
                    // newline.
                    AnswerTime = String.valueOf(Integer.parseInt(time) - kalanSure);
                    getDuelloQuestionFirst();

                    return true;
                } else
                    return false;
            }
        });



        // Loaded once here and retargeted on every tap in MyCardListener.topCardTapped.
        setRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(StartDuello.this, R.animator.flip_right_out);
        setLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(StartDuello.this, R.animator.flight_left_in);

        // Button alternatives to swiping the flash card. They report the same answer strings and
        // correctness as the swipe directions in discarded.
        lay_remember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.success_sound);

                is_right = "1";
                answerValue = getResources().getString(R.string.s_hatirladim);
                showProgressDialog();
                AnswerTime = String.valueOf(Integer.parseInt(time) - kalanSure);
                getDuelloQuestionFirst();
            }
        });

        lay_not_remember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                playSound(R.raw.wrong_sound);

                is_right = "0";
                answerValue = getResources().getString(R.string.s_hatirlamadim);
                showProgressDialog();
                AnswerTime = String.valueOf(Integer.parseInt(time) - kalanSure);
                getDuelloQuestionFirst();
            }
        });


        
        // Word-ordering questions (type 4) use two tag containers: container1 holds the sentence
        // being built, and container2 holds the unused words.
        container1.setOnTagClickListener(new TagView.OnTagClickListener() {

            @Override
            public void onTagClick(int position, String text) {
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            // Tapping the cross on a chosen word sends it back to the end of the pool in
            // container2.
            @Override
            public void onTagCrossClick(int position) {
                String text = container1.getTagText(position);
                container1.removeTag(position);
                container2.addTag(text);

            }
        });

        container2.setOnTagClickListener(new TagView.OnTagClickListener() {

            // Tapping a pool word appends it to the end of the sentence in container1, so the
            // order of taps is the word order of the answer.
            @Override
            public void onTagClick(int position, String text) {
                container2.removeTag(position);
                container1.addTag(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        // Submits the built sentence. The timer is cancelled first, and the answer is reported
        // after the result dialog is dismissed.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(cdt!=null) {
                    cdt.cancel();
                    cdt = null;
                }

                // The chosen words are joined with single spaces, e.g. ["the", "cat", "sat"] gives
                // "the cat sat". With no words chosen the answer is "", which is scored against
                // the expected sentence like any other answer.
                List<String> Tags = container1.getTags();
                answerValue = "";
                if (Tags.size() > 0) {
                    for (int i = 0; i < Tags.size(); i++) {
                        if (i == 0) {
                            answerValue = Tags.get(i);
                        } else {
                            answerValue += " " + Tags.get(i);
                        }
                    }
                }


                AnswerResultDialog answerResultDialog;
                if (duelIsRightAnswer.contentEquals(answerValue)) {
                    is_right = "1";
                    answerResultDialog = new AnswerResultDialog(StartDuello.this, true, false);
                } else {
                    is_right = "0";
                    answerResultDialog = new AnswerResultDialog(StartDuello.this, false, false);
                }

                answerResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showProgressDialog();
                        AnswerTime = String.valueOf(Integer.parseInt(time) - kalanSure);
                        getDuelloQuestionFirst();
                    }
                });

                answerResultDialog.show();

            }
        });


        // Each card is inflated from the same row layout that CardAdapter uses.
        mCardStack.setContentResource(R.layout.z_training_level_practice_row);
        mCardStack.setListener(new MyCardListener());

    }
    /**
     * Whole seconds left at the most recent timer tick; it is 0 until the first tick of the first
     * question.
     */
    long kalanSure;

    /**
     * Reports the previous answer and fetches the next question in one request. Each field is
     * Base64-encoded by the project helper before sending. Without a logged-in user nothing is
     * sent.
     */
    private void getDuelloQuestionFirst() {
        if (mUser != null) {
            String mUserId = mUser.getIdInBase64();

            String Duell_IdBase64 = Base64.encode(duelloId);
            String Ders_IdBase64 = Base64.encode(subjectId);
            String Question_IdBase64 = Base64.encode(questionId);

            String Answer_IdBase64 = Base64.encode(answerValue);
            String Is_Right_IdBase64 = Base64.encode(is_right);
            String Time_IdBase64 = Base64.encode(AnswerTime);
            String Continue_with_Next_Question = Base64.encode(continuesWithNextQuestion);
            String Type_Question_IdBase64 = Base64.encode(duelQestionType);
            String Error_IdBase64 = Base64.encode(SplashScreenActivity.DEFAULT);
            String Default_IdBase64 = Base64.encode("A");

            // Returns before sending if getApp is null.
            if (getApp() == null) {
                return;
            }

            Call<GetDuelloQuestionResponse> call = getApp().getApiEndpoint().createGetDuelloQuestionRequest(mUserId, Duell_IdBase64, Ders_IdBase64, Question_IdBase64,
                    Answer_IdBase64, Is_Right_IdBase64, Time_IdBase64, Continue_with_Next_Question, Type_Question_IdBase64, Error_IdBase64, Default_IdBase64);
            call.enqueue(new Callback<GetDuelloQuestionResponse>() {
                @Override
                public void onResponse(Call<GetDuelloQuestionResponse> call, Response<GetDuelloQuestionResponse> response) {
                    // Clears the progress dialog that every caller shows before calling this
                    // method.
                    hideProgressDialog();

                    // With no body the screen is left as it is, and the old question stays up.
                    if (response.body() == null) {
                        Logger.L("Fail: empty response");
                        return;
                    }

                    // The reply has six string parts: question data, a continue flag echoed back
                    // on the next request, the question counter, the running tallies, the time
                    // limit in seconds, and a result that is non-empty only when the duel ends.
                    String question_data = response.body().getPart1();
                    continuesWithNextQuestion = response.body().getPart2();
                    String corrent_question = response.body().getPart3();
                    String lasts = response.body().getPart4();
                    time = response.body().getPart5();
                    String result = response.body().getPart6();


                    // an empty result means the duel goes on with another question
                    if (result.contentEquals("")) {
                        tvCount.setText(corrent_question);
                        // The tallies are separated by "[-]"; part 0 is shown as the correct count
                        // and part 2 as the incorrect count, e.g. "4[-]x[-]1" shows 4 and 1.
                        String[] lasts_ = lasts.split("\\[-]");
                        tvCorrect.setText((lasts_[0]));
                        tvInCorrect.setText((lasts_[2]));
                        // Stops the previous question's timer before count replaces cdt, so two
                        // timers never run at once.
                        if (cdt != null)
                            cdt.cancel();

                        count(Integer.parseInt(time));

                        // Question fields are separated by "[#]": index 0 is the id, 1 the text or
                        // image, 2 the type "1" to "6", 3 a hint, 4 the answer data and 5 extra
                        // data. Which of these are read depends on the type.
                        String[] question = question_data.split("\\[#]");

                        // Type 1 is multiple choice in rvOption; exactly one of the five layouts
                        // is made visible.
                        if (question[2].contentEquals("1")) {

                            layOption1.setVisibility(View.VISIBLE);
                            layOption2.setVisibility(View.GONE);
                            layOption3.setVisibility(View.GONE);
                            layOption4.setVisibility(View.GONE);
                            layOption5.setVisibility(View.GONE);


                            questionId = question[0];

                            tvQuestion1.setText(question[1]);
                            duelQestionType = question[2];

                            String options = question[4];
                            rvOption.removeAllViews();

                            // Options are separated by "[--]" and each one splits on "[-]" into
                            // id, value and a correct flag. For example,
                            // "1[-]Paris[-]1[--]2[-]Rome[-]0" gives two rows with "Paris" as the
                            // expected answer; if several are flagged, the last one wins.
                            String[] opt_content = options.split("\\[--]");

                            List<DuelloOption1> oLists = new ArrayList<>();

                            for (int i = 0; i < opt_content.length; i++) {
                                String[] content = opt_content[i].split("\\[-]");
                                DuelloOption1 model_ = new DuelloOption1();
                                model_.setId(content[0]);
                                model_.setValues(content[1]);
                                model_.setCorrect(content[2]);
                                if (content[2].contentEquals("1"))
                                    duelIsRightAnswer = content[1];

                                oLists.add(model_);

                            }

                            // The adapter's list is refilled in place and then notified, so the
                            // adapter set in initScreen keeps working.
                            option1List.clear();
                            option1List.addAll(oLists);
                            option2Adapter.notifyDataSetChanged();


                        } else if (question[2].contentEquals("2")) {

                            // Type 2 is free text: the previous input and its revealed answer are
                            // cleared, and the hint and expected answer come from fields 3 and 4.
                            editMyAnswer.setText("");
                            tvAnswer.setText("");
                            layOption1.setVisibility(View.GONE);
                            layOption2.setVisibility(View.VISIBLE);
                            layOption3.setVisibility(View.GONE);
                            layOption4.setVisibility(View.GONE);
                            layOption5.setVisibility(View.GONE);
                            questionId = question[0];

                            tvQuestion2.setText(question[1]);
                            duelQestionType = question[2];

                            String hint = question[3];

                            editMyAnswer.setHint(hint);
                            duelIsRightAnswer = question[4];
                        } else if (question[2].contentEquals("3")) {

                            layOption1.setVisibility(View.GONE);
                            layOption2.setVisibility(View.GONE);
                            layOption3.setVisibility(View.VISIBLE);
                            layOption4.setVisibility(View.GONE);
                            layOption5.setVisibility(View.GONE);
                            questionId = question[0];

                            duelQestionType = question[2];

                            String img_source = question[1];
                            String desc_source = question[4];


                            // a link is taken as the image, anything else as the card text
                            TrainingLevelPracticeItem modell;
                            if (question[1].startsWith("http"))
                                modell = new TrainingLevelPracticeItem(question.length > 0 ? question[0] : "", "", question.length > 1 ? question[1] : "", question.length > 4 ? question[4] : "");
                            else
                                modell = new TrainingLevelPracticeItem(question.length > 0 ? question[0] : "", question.length > 1 ? question[1] : "", "", question.length > 4 ? question[4] : "");


                            // Type 3 shows a single flash card: the old card is replaced, the card
                            // is unflipped and swiping is enabled. The answer is given by swipe or
                            // button, not compared with duelIsRightAnswer.
                            result_main.clear();
                            result_main.add(modell);

                            isBackVisible = false;
                            mCardStack.setCanSwipe(true);
                            mCardAdapter = new CardAdapter(result_main);
                            mCardStack.setAdapter(mCardAdapter);
                            mCardStack.setVisibleCardNum(result_main.size());

                        } else if (question[2].contentEquals("4")) {

                            layOption1.setVisibility(View.GONE);
                            layOption2.setVisibility(View.GONE);
                            layOption3.setVisibility(View.GONE);
                            layOption4.setVisibility(View.VISIBLE);
                            layOption5.setVisibility(View.GONE);
                            questionId = question[0];

                            tv_title.setText(question[1]);
                            duelQestionType = question[2];
                            duelIsRightAnswer = question[4];

                            // Type 4 words in field 5 are separated by "[-]"; the pool starts with
                            // all of them in server order and the sentence starts empty. Field 4
                            // is the expected sentence.
                            String opt = question[5];

                            ArrayList<String> allWords = new ArrayList<>();

                            allWords = new ArrayList<String>();


                            String[] options = opt.split("\\[-\\]");

                            List<String> words = Arrays.asList(options);

                            container1.setTags(allWords);
                            container2.setTags(words);

                        } else if (question[2].contentEquals("5")) {

                            layOption1.setVisibility(View.GONE);
                            layOption2.setVisibility(View.GONE);
                            layOption3.setVisibility(View.GONE);
                            layOption4.setVisibility(View.GONE);
                            layOption5.setVisibility(View.VISIBLE);

                            questionId = question[0];

                            tvQuestion5.setText(question[1]);
                            duelQestionType = question[2];

                            // Type 5 fills option2List for rvOption5 with the same option format
                            // as type 1.
                            String options = question[4];
                            String[] opt_content = options.split("\\[--]");

                            List<DuelloOption2> oLists = new ArrayList<>();
                            rvOption5.removeAllViews();
                            for (int i = 0; i < opt_content.length; i++) {
                                String[] content = opt_content[i].split("\\[-]");
                                DuelloOption2 model_ = new DuelloOption2();
                                model_.setId(content[0]);
                                model_.setValues(content[1]);
                                model_.setCorrect(content[2]);
                                if (content[2].contentEquals("1"))
                                    duelIsRightAnswer = content[1];

                                oLists.add(model_);

                            }

                            option2List.clear();
                            option2List.addAll(oLists);
                            option1Adapter.notifyDataSetChanged();

                        } else if (question[2].contentEquals("6")) {

                            // Type 6 is handled exactly like type 5 and shares layOption5 and
                            // rvOption5.
                            layOption1.setVisibility(View.GONE);
                            layOption2.setVisibility(View.GONE);
                            layOption3.setVisibility(View.GONE);
                            layOption4.setVisibility(View.GONE);
                            layOption5.setVisibility(View.VISIBLE);

                            questionId = question[0];

                            tvQuestion5.setText(question[1]);
                            duelQestionType = question[2];

                            String options = question[4];
                            rvOption5.removeAllViews();

                            String[] opt_content = options.split("\\[--]");

                            List<DuelloOption2> oLists = new ArrayList<>();

                            for (int i = 0; i < opt_content.length; i++) {
                                String[] content = opt_content[i].split("\\[-]");
                                DuelloOption2 model_ = new DuelloOption2();
                                model_.setId(content[0]);
                                model_.setValues(content[1]);
                                model_.setCorrect(content[2]);
                                if (content[2].contentEquals("1"))
                                    duelIsRightAnswer = content[1];

                                oLists.add(model_);

                            }

                            option2List.clear();
                            option2List.addAll(oLists);
                            option1Adapter.notifyDataSetChanged();


                        }


                    } else {
                        // When the duel ends the timer is stopped so that no further answer is
                        // sent, and the server's result is shown.
                        if (cdt != null) {
                            cdt.cancel();
                            cdt = null;
                        }
                        showResult(result);

                    }


                }

                // On network failure the progress dialog is hidden and the error is logged; the
                // current question and its timer stay as they were.
                @Override
                public void onFailure(Call<GetDuelloQuestionResponse> call, Throwable t) {
                    hideProgressDialog();

                    Logger.L("Fail: " + t.getMessage());
                }
            });
        }
    }

    /**
     * Starts the countdown for a question and records the seconds left in kalanSure on each tick,
     * which the answer paths use to work out elapsed time.
     */
    private void count(int secounds) {
        tvTimer.setText("");
        // The extra second lets the first tick, which arrives a moment after start, still show the
        // full limit: 30 seconds gives 31000 ms, and about 30999 ms divided by 1000 is 30.
        cdt = new CountDownTimer((secounds * 1000) + 1000, 1000) {


            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction. For example, 3725 seconds splits into hh 1,
                // rest 125, mm 2, ss 5 and shows "01:02:05".
                long remaining = millisUntilFinished / 1000;
                int total = (int) remaining;
                int hh = total / 3600;
                int rest = total - hh * 60 * 60;
                int mm = rest / 60;
                int ss = rest - mm * 60;
                tvTimer.setText(String.format("%02d", hh) + ":" + String.format("%02d", mm) + ":" + String.format("%02d", ss));
                kalanSure = remaining;

            }


            // Expiry reports an empty, wrong answer with the full limit as the elapsed time, then
            // loads the next question.
            public void onFinish() {
                answerValue = "";
                is_right = "0";
                AnswerTime = String.valueOf(secounds);
                showProgressDialog();
                getDuelloQuestionFirst();
            }
        }.start();
    }

    /**
     * Plays a short raw sound without blocking; each player releases itself when playback
     * completes.
     */
    private void playSound(int resId) {
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), resId);
        // MediaPlayer.create returns null when the resource cannot be prepared, and then no sound
        // plays.
        if (player == null)
            return;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * Shows the server's end-of-duel HTML in a full dialog, and closing the dialog ends the
     * activity.
     */
    private void showResult(String result1) {

        final Dialog dialog = new Dialog(StartDuello.this);
        Typeface myTypefaceB = Typeface.createFromAsset(getContext().getAssets(), "Comfortaa-Bold.ttf");

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_result);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));


        // An outside tap cannot dismiss the dialog, so the close button is the way out of the
        // result.
        dialog.setCanceledOnTouchOutside(false);

        Button btnClose = dialog.findViewById(R.id.btnClose);


        WebView web = dialog.findViewById(R.id.web);

        // The result is rendered as HTML in UTF-8 with no base URL.
        web.loadDataWithBaseURL(null, result1, "text/html", "utf-8", null);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancels any timer still set before finishing, so that no further request is sent
                // after the activity closes.
                if(cdt!=null) {
                    cdt.cancel();
                    cdt = null;
                }
                finish();
            }
        });


        dialog.show();
    }

}
