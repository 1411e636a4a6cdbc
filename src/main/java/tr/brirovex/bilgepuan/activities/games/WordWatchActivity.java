/*
 * Runs a word exercise: on start it fetches two sets of words for the stored user and shows each
 * in its own RecyclerView, where rows can be dragged to reorder them. Send joins each list's names
 * into one string and posts both, with the id returned by the fetch, to the server, then shows the
 * returned HTML in a dialog whose close button ends the activity. The lists handed to the adapters
 * in initScreen are the same objects the fetch later refills, and id, list1 and list2 carry state
 * from the fetch and the button to sendOption.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.OnStartDragListener;
import tr.brirovex.bilgepuan.adapter.SimpleItemTouchHelperCallback;
import tr.brirovex.bilgepuan.adapter.Word1Adapter;
import tr.brirovex.bilgepuan.adapter.Word2Adapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.model.Word1;
import tr.brirovex.bilgepuan.manager.api.model.Word2;
import tr.brirovex.bilgepuan.manager.api.response.SendWordExam;
import tr.brirovex.bilgepuan.manager.api.response.WordResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * Kelime İzleme
 */
public class WordWatchActivity extends BaseActivity implements OnStartDragListener
{

    /**
     * Opens the screen with no extras; it loads all its data itself in initScreen.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context,WordWatchActivity.class));
    }

    @BindView(R.id.layClose)
    LinearLayout layClose;

    @BindView(R.id.btnSend)
    Button btnSend;

    @BindView(R.id.rvOption)
    RecyclerView rvOption;

    @BindView(R.id.rvOption1)
    RecyclerView rvOption1;

    @BindView(R.id.tvInfo)
    MyTextView tvInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_watch;
    }

    /**
     * Sets up listeners and both lists, then shows a progress dialog and fetches the words, so the
     * lists start empty and fill when the response arrives.
     */
    @Override
    public void initScreen() {

        // Both requests below run only when a user is stored here.
        mUser = getPreferences().getUser();

        FontHelper.applyFont(this, this.getWindow().getDecorView().getRootView(), getString(R.string.font));

        layClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Joins names in the lists' current order with "[-]"; for names a, b and c, list1
                // becomes "a[-]b[-]c". If a list is empty, its loop does nothing and list1 or
                // list2 keeps its previous value.
                showProgressDialog();

                for(int i = 0;i<word1List.size();i++)
                {
                    if(i==0)
                    {
                        list1 = word1List.get(i).getName();
                    }
                    else
                    {
                        list1 +="[-]"+word1List.get(i).getName();
                    }
                }
                for(int j = 0;j<word2List.size();j++)
                {
                    if(j==0)
                    {
                        list2 = word2List.get(j).getName();
                    }else
                    {
                        list2 +="[-]"+word2List.get(j).getName();
                    }
                }

                sendOption();
            }
        });


        // These lists must exist before the adapters, which are built around these same instances,
        // and they must not be reassigned later, only cleared and refilled.
        word1List = new ArrayList<>();
        word2List = new ArrayList<>();

        word1Adapter = new Word1Adapter(getContext(), this, word1List);
        rvOption.setAdapter(word1Adapter);
        rvOption.setHasFixedSize(true);

        rvOption.setAdapter(word1Adapter);
        rvOption.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each list gets its own touch helper; onStartDrag picks one by the row's parent, so a
        // drag never moves a row across lists.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(word1Adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rvOption);

        word2Adapter = new Word2Adapter(getContext(), this, word2List);
        rvOption1.setAdapter(word2Adapter);
        rvOption1.setHasFixedSize(true);

        rvOption1.setAdapter(word2Adapter);
        rvOption1.setLayoutManager(new LinearLayoutManager(getContext()));

        SimpleItemTouchHelperCallback callback1 = new SimpleItemTouchHelperCallback(word2Adapter);
        mItemTouchHelper1 = new ItemTouchHelper(callback1);
        mItemTouchHelper1.attachToRecyclerView(rvOption1);

        // Hidden again in both callbacks of GetBookRequest once the fetch ends.
        showProgressDialog();
        GetBookRequest();
    }

    private User mUser;

    /**
     * Base64-encodes the user id, the fetched id, both joined lists and two fixed values, then
     * posts them. On success with a body, part2 of the reply is shown as the result; on failure or
     * an empty body, the progress dialog is hidden and the screen stays open.
     */
    private void  sendOption()
    {
        if(mUser != null)
        {
            String user_id = mUser.getIdInBase64();
            String kelime_id = Base64.encode(id);
            String kelime1 = Base64.encode(list1);
            String kelime2 = Base64.encode(list2);
            String ders = Base64.encode(SplashScreenActivity.DEFAULT);
            String tablo = Base64.encode("A");

            if(getApp() != null)
            {
                getApp().getApiEndpoint().createSendWordRequest(user_id,kelime_id,kelime1,kelime2,ders,tablo).enqueue(new Callback<SendWordExam>()
                {
                    @Override
                    public void onResponse(Call<SendWordExam> call, Response<SendWordExam> response)
                    {
                        hideProgressDialog();

                        if(response.body() != null) showResult(response.body().getPart2());
                    }

                    @Override
                    public void onFailure(Call<SendWordExam> call, Throwable t)
                    {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Renders body as HTML in a WebView with no base URL. Touches outside do not close the dialog,
     * and its close button dismisses it and finishes the activity, so the user leaves the screen
     * after seeing the result.
     */
    private void showResult(String body)
    {
        final Dialog myDialog = new Dialog(WordWatchActivity.this);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Comfortaa-Bold.ttf");
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.dialog_result);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setCanceledOnTouchOutside(false);

        Button btnClose = myDialog.findViewById(R.id.btnClose);

        WebView web = myDialog.findViewById(R.id.web);
        web.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);

        btnClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                myDialog.dismiss();
                finish();
            }
        });

        myDialog.show();
    }

    /**
     * Asks the server for the word sets. In the reply, part1 is the id sent back later, part4 is
     * the info text, and part2 and part3 hold the two word lists separated by "[#]".
     */
    private void GetBookRequest()
    {
        if(mUser != null)
        {
            String user_id = mUser.getIdInBase64();
            String ders = Base64.encode(SplashScreenActivity.DEFAULT);
            String sinif = Base64.encode("A");

            if(getApp() != null)
            {
                getApp().getApiEndpoint().creatWordRequest(user_id,ders,sinif).enqueue(new Callback<WordResponse>()
                {
                    @Override
                    public void onResponse(Call<WordResponse> call, Response<WordResponse> response)
                    {
                        // An empty part1 means no exercise: the lists and text stay as they were,
                        // and only the progress dialog is hidden.
                        if(response.body() != null && !response.body().getPart1().contentEquals(""))
                        {
                            id = response.body().getPart1();
                            tvInfo.setText(response.body().getPart4());

                            String kelime1 = response.body().getPart2();
                            // The pattern matches the literal "[#]", so "sun[#]moon" gives two
                            // names, sun and moon; String.split also drops trailing empty pieces.
                            String[] emails = kelime1.split("\\[#]");

                            List<Word1> word1Lists = new ArrayList<>();
                            for(int i = 0; i < emails.length; i++)
                            {
                                Word1 email = new Word1();
                                email.setName(emails[i]);
                                word1Lists.add(email);
                            }

                            // Refilled in place, not replaced, because the adapter holds this same
                            // list; notifyDataSetChanged then redraws it.
                            word1List.clear();
                            word1List.addAll(word1Lists);
                            word1Adapter.notifyDataSetChanged();

                            String kelime2 = response.body().getPart3();
                            String[] emails1 = kelime2.split("\\[#]");

                            List<Word2> word2Lists = new ArrayList<>();
                            for(int i = 0; i < emails1.length; i++)
                            {
                                Word2 email = new Word2();
                                email.setName(emails1[i]);
                                word2Lists.add(email);
                            }

                            word2List.clear();
                            word2List.addAll(word2Lists);
                            word2Adapter.notifyDataSetChanged();
                        }

                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<WordResponse> call, Throwable t)
                    {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * Shared with word1Adapter and its drag callback, so its order is what Send joins into list1.
     */
    private List<Word1> word1List;

    private List<Word2> word2List;

    private Word1Adapter word1Adapter;

    Collections collections;

    private Word2Adapter word2Adapter;

    String myAnswer;

    /**
     * Set from part1 of the fetch and sent back as kelime_id; stays null until a fetch succeeds
     * with a non-empty part1.
     */
    String id;

    /**
     * Built by the Send click from word1List and word2List just before sendOption reads them.
     */
    String list1;

    String list2;

    /**
     * Drive drags for rvOption and rvOption1; each is attached to its own list in initScreen.
     */
    private ItemTouchHelper mItemTouchHelper;

    private ItemTouchHelper mItemTouchHelper1;

    /**
     * Called by the adapters when a row's drag starts. The drag is handed to the helper of the
     * row's own list.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        (viewHolder.itemView.getParent() == rvOption1 ? mItemTouchHelper1 : mItemTouchHelper).startDrag(viewHolder);
    }
}
