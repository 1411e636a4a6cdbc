/*
 * Shows the user's books in a grid and lets each one be opened as a PDF or listened to through
 * text-to-speech. initScreen attaches the adapter to an empty shared list, and GetBookRequest then
 * fills that list from the API and switches between the layTrue and layFalse panels. Choosing
 * listen on a row fetches the book's text with getListenData, which opens the dialog built by
 * showListen. The dialog's play button calls configureButton, which recreates the textToSpeech
 * engine and queues the text one sentence at a time. The leave hint, pause, back and close paths
 * stop that single textToSpeech field, and onDestroy shuts it down.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.MainBookGridAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.MyBookData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.MyBookDataResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.MyBookListenData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MyBook extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout layBack;

    @BindView(R.id.rvMajor)
    RecyclerView rvBook;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;
    private User mUser;
    private MainBookGridAdapter mMainBookListAdapter;
    /**
     * GetBookRequest refills this instance in place instead of assigning a new list, then notifies
     * the adapter that initScreen gave it.
     */
    private List<MyBookData> MyBookData;
    /**
     * Chosen in each onInit from SplashScreenActivity.DEFAULTTTS: tr-TR when it equals "TURKISH",
     * plain "en" for anything else. It is also used for the language availability check that runs
     * after speaking has been queued.
     */
    Locale locale;
    private TextToSpeech repeatTTS;
    /**
     * 0 means idle with the play icon shown, 1 means speaking with the pause icon shown. Each new
     * dialog starts at 0.
     */
    int play_status = 0;
    /**
     * Receives the row actions from the grid adapter.
     */
    private MainBookGridAdapter.Callback mCallback = new MainBookGridAdapter.Callback() {


        @Override
        public void onListen(MyBookData selectedBook) {
            // The progress dialog shown here is hidden in both the success and failure callbacks
            // of getListenData's request.
            showProgressDialog();
            getListenData(selectedBook.getId(), selectedBook.getTitle(), selectedBook.getImage());
        }

        @Override
        public void onRead(MyBookData selectedBook) {
            // contentEquals is case-sensitive, so only a type of exactly "pdf" opens ShowReport. A
            // type such as "PDF" or "epub" does nothing.
            if (selectedBook.getType().contentEquals("pdf")) {
                ShowReport.start(getContext(), selectedBook.getFile(), selectedBook.getImage(), selectedBook.getTitle(), selectedBook.getType(), selectedBook.getId());

            }

        }

        @Override
        public void onMenuSelect(String id, String image, String title) {

        }


    };


    /**
     * Launches with no extras, because the book list is fetched in initScreen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyBook.class);

        context.startActivity(intent);
    }

    /**
     * Stops speech when the user sends the app to the background, for example with Home.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }


    }

    /**
     * Speech is stopped before the activity finishes, so queued sentences do not keep playing.
     */
    @Override
    public void onBackPressed() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /**
     * shutdown releases the engine, whereas the stop calls elsewhere only halt the current speech.
     */
    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_book;
    }

    /**
     * The adapter is attached over an empty list before the request is sent, so the RecyclerView
     * has an adapter when the asynchronous response arrives.
     */
    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();


        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBook.this.finish();
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
            }
        });


        MyBookData = new ArrayList<>();
        mMainBookListAdapter = new MainBookGridAdapter(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);
        showProgressDialog();
        GetBookRequest();
    }

    /**
     * Sends three Base64-encoded parts: the user id, SplashScreenActivity.DEFAULT and the literal
     * "A". Nothing is sent when mUser or the app is null.
     */
    private void GetBookRequest() {

        if (mUser != null) {


            String part0 = mUser.getIdInBase64();
            String part1 = Base64.encode(SplashScreenActivity.DEFAULT);
            String part2 = Base64.encode("A");
            if (this.getApp() != null) {
                this.getApp().getApiEndpoint().createMyBookDataRequest(part0, part1, part2)
                        .enqueue(new retrofit2.Callback<MyBookDataResponse>() {
                            @Override
                            public void onResponse(Call<MyBookDataResponse> call, Response<MyBookDataResponse> response) {

                                // The dialog is hidden before the body check, so it also closes
                                // when the body is empty.
                                hideProgressDialog();
                                if (response.body() == null) {
                                    Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                                    return;
                                }

                                // An empty part1 counts as having no books: layFalse is shown and
                                // the existing rows are left as they were. Any other value shows
                                // layTrue and replaces every row with getMyBookList().
                                if (response.body().getPart1().contentEquals("")) {
                                    layFalse.setVisibility(View.VISIBLE);
                                    layTrue.setVisibility(View.GONE);
                                } else {
                                    layTrue.setVisibility(View.VISIBLE);
                                    layFalse.setVisibility(View.GONE);
                                    // The list is cleared before addAll, so a repeated request
                                    // replaces the rows instead of appending duplicates.
                                    MyBookData.clear();
                                    MyBookData.addAll(response.body().getMyBookList());
                                    mMainBookListAdapter.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void onFailure(Call<MyBookDataResponse> call, Throwable t) {
                                Logger.L("Fail: " + t.getMessage());
                                hideProgressDialog();
                                Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            }
                        });
            }
        }


    }

    /**
     * Fetches the text to be spoken for one book. Note the argument order sent to the endpoint:
     * user id, DEFAULT, "A", then the book id last. booktile and image are final so that the
     * callback can pass them on to showListen.
     */
    private void getListenData(String id, final String booktile, final String image) {
        if (mUser != null) {


            String part0 = mUser.getIdInBase64();
            String part1 = Base64.encode(id);
            String part2 = Base64.encode(SplashScreenActivity.DEFAULT);
            String part3 = Base64.encode("A");
            if (this.getApp() != null) {
                this.getApp().getApiEndpoint().createMyBookListenDataRequest(part0, part2, part3, part1)
                        .enqueue(new retrofit2.Callback<MyBookListenData>() {
                            @Override
                            public void onResponse(Call<MyBookListenData> call, Response<MyBookListenData> response) {

                                hideProgressDialog();
                                if (response.body() == null) {
                                    Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                                    return;
                                }

                                // part1 of the response becomes the text tied to the play button.
                                // Nothing is spoken until the user presses play.
                                showListen(booktile, image, response.body().getPart1());

                            }

                            @Override
                            public void onFailure(Call<MyBookListenData> call, Throwable t) {
                                Logger.L("Fail: " + t.getMessage());
                                hideProgressDialog();
                                Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                            }
                        });
            }
        }
    }

    /**
     * Builds a full-screen dialog with a transparent background for one book. list is the title
     * shown in tvName, imageurl is loaded into imgBook by Picasso, and text is what the play
     * button speaks. Cancelling by back or an outside touch, the close icon and a tap on the main
     * layout each stop speech before the dialog goes away.
     */
    private void showListen(String list, String imageurl, final String text) {
        final Dialog deliveryDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        deliveryDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        deliveryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deliveryDialog.setContentView(R.layout.listen_dialog);
        // Reset for each dialog, so the button starts in the play state even if the previous
        // dialog was closed while speaking.
        play_status = 0;
        deliveryDialog.setCancelable(true);
        deliveryDialog.setCanceledOnTouchOutside(true);
        deliveryDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
            }
        });
        ImageView close = deliveryDialog.findViewById(R.id.close);
        ImageView imageView = deliveryDialog.findViewById(R.id.imgBook);
        final ImageView imgPlay = deliveryDialog.findViewById(R.id.btnPlay);


        MyTextView textView = deliveryDialog.findViewById(R.id.tvName);
        LinearLayout linearLayout = deliveryDialog.findViewById(R.id.main);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
                deliveryDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
                deliveryDialog.dismiss();
            }
        });

        textView.setText(list);
        Picasso.with(getContext())
                .load(imageurl)
                .into(imageView);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ses butonu

                if (play_status == 0) {
                    // Any speech still running is stopped first. The state then flips to 1, the
                    // pause icon is shown, and configureButton creates a fresh engine that speaks
                    // text.
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                    }
                    play_status = 1;
                    imgPlay.setEnabled(true);
                    imgPlay.setImageResource(R.drawable.pause);

                    configureButton(text);
                } else if (play_status == 1) {
                    // Pausing keeps no position, because stop drops all queued utterances.
                    // Pressing play again goes back through configureButton and restarts from the
                    // first sentence.
                    play_status = 0;
                    imgPlay.setEnabled(true);
                    imgPlay.setImageResource(R.drawable.play);
                    if (textToSpeech != null)
                        textToSpeech.stop();
                }
            }
        });


        deliveryDialog.show();

    }

    /**
     * The single engine shared by the dialog and the lifecycle methods. It is null until the first
     * play press and is replaced by configureButton on each later press.
     */
    TextToSpeech textToSpeech = null;
    /**
     * Once onInit sets this to true it stays true for this activity instance, so later presses
     * skip the store prompt.
     */
    boolean isGoogleAvaible = false;

    /**
     * Shuts down any previous engine and creates a new one bound to the com.google.android.tts
     * engine package. All speaking happens later in onInit, which runs asynchronously once the
     * engine is ready. Below API 14 a toast is shown instead and nothing is spoken.
     */
    void configureButton(final String v) {
        if (Build.VERSION.SDK_INT >= 14) {

            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
            textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

                @Override
                public void onInit(int status) {
                    if (SplashScreenActivity.DEFAULTTTS.contentEquals("TURKISH")) {
                        locale = new Locale("tr", "TR");
                    } else {
                        locale = new Locale("en");
                    }

                    textToSpeech.setLanguage(locale);

                    if (status == TextToSpeech.SUCCESS) {
                        // Each sentence is queued as a separate utterance
                        String toSoundListt[] = v.split("\\.");
                        // split drops the periods and any trailing empty pieces, so "One. Two."
                        // gives "One" and " Two". They are queued under QUEUE_ADD with the
                        // utterance ids "0" and "1", so they play in order.
                        for (int i = 0; i < toSoundListt.length; i++) {
                            HashMap<String, String> speechNowOrNever = new HashMap<>();
                            speechNowOrNever.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, Integer.toString(i));
                            textToSpeech.speak(toSoundListt[i], TextToSpeech.QUEUE_ADD, speechNowOrNever);

                        }
                    }
                    // Engines are matched by their EngineInfo toString form, which contains the
                    // engine's package name.
                    for (TextToSpeech.EngineInfo engine : textToSpeech.getEngines()) {


                        Log.d("tagg", engine.toString());

                        if (engine.toString().equals("EngineInfo{name=com.google.android.tts}")) {
                            isGoogleAvaible = true;
                        }
                    }
                    // If that engine is not installed, a toast is shown and the store page for the
                    // engine is opened. This happens after the sentences have already been queued.
                    if (!isGoogleAvaible) {
                        Toast toast = Toast.makeText(getContext(), "Google TTS Eksik...Lutfen yukleyin", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.BOTTOM, 0, 0);
                        toast.show();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.google.android.tts"));
                        startActivity(intent);
                    }
                    // If the chosen locale has missing voice data or is not supported, the system
                    // screen for installing TTS data is opened.
                    int result = textToSpeech.isLanguageAvailable(locale);


                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {


                        Intent installIntent = new Intent();
                        installIntent.setAction(
                                TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                        startActivity(installIntent);
                    }
                }
            }, "com.google.android.tts");
        } else {
            Toast toast = Toast.makeText(getContext(), "Ses destegi icin minumum Icecream Sandwich yuklu olmalı...", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();
        }

    }

    private String converToTurkishCharacter(String body) {

        body = body.replace("ş", "ş").replace("ç", "ç").replace("ğ", "ğ").replace("ı", "ı").replace("ü", "ü").replace("ö", "ö");
        body = body.replace("Ğ", "Ğ").replace("İ", "İ").replace("Ö", "Ö").replace("Ü", "Ü").replace("Ş", "Ş").replace("Ç", "Ç");


        return body;
    }
}
