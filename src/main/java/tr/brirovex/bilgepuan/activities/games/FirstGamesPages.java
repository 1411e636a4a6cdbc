/*
 * Shows a game menu built from a delimited string passed in the launch intent. The string is split
 * on "[##]" into categories of four "[#]" fields, which fill an infinite cycling pager. Each time
 * a page is selected, that category's subtitle field is split on "[--]" into rows of five "[-]"
 * fields and shown in the list. Tapping a row starts the activity its segue key names. A games
 * request also runs at start, and its first category fills the rows only while pageSelected is
 * still false, so a late response can't replace the user's choice.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.GamesSubTitleAdapter;
import tr.brirovex.bilgepuan.adapter.GamesViewPages;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.GamesSubTitle;
import tr.brirovex.bilgepuan.manager.api.model.GamesTitleData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetGamesResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class FirstGamesPages extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    /**
     * Intent extra key for the encoded category string that start passes in.
     */
    public static String EXTRA_DATA = "extra.Data";
    String data;
    /**
     * MyBookData holds categories from the API response. MyBookData1 holds those parsed from the
     * extra; it backs the pager and is the list page selection reads.
     */
    private List<GamesTitleData>MyBookData;
    private List<GamesTitleData>MyBookData1;
    private List<GamesSubTitle>gamesSubTitles;
    private GamesSubTitleAdapter gamesSubTitleAdapter;
    private User mUser;
    HorizontalInfiniteCycleViewPager horizontalInfiniteCycleViewPager;
    private static int currentPage = 0;
    int myDeger=0;
    int myPosition;
    /**
     * Becomes true on the first page selection and then blocks the API response from overwriting
     * the rows.
     */
    private boolean pageSelected;

    /**
     * The only shown way to launch with the extra; initScreen splits it, so a missing extra would
     * fail there.
     */
    public static void start (Context context,String s){
        Intent i  = new Intent(context, FirstGamesPages.class);
        i.putExtra(EXTRA_DATA,s);
        context.startActivity(i);
    }
    public int getLayoutId() {
        return R.layout.activity_first_games_pages;
    }
    @SuppressLint("NewApi")
    public void initScreen() {
        mUser = getPreferences().getUser();
        View view = getWindow().getDecorView().getRootView();
        FontHelper.applyFont(this,view,getString(R.string.font));
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        gamesSubTitles = new ArrayList<>();
        MyBookData = new ArrayList<>();
        MyBookData1 = new ArrayList<>();
        // Must be non-null, because it is split right below.
        data=getIntent().getStringExtra(EXTRA_DATA);
        gamesSubTitleAdapter = new GamesSubTitleAdapter(getContext(), gamesSubTitles);
        gamesSubTitleAdapter.setCallback(mCallback);
        rvTitle.setAdapter(gamesSubTitleAdapter);
        horizontalInfiniteCycleViewPager= view.findViewById(R.id.viewPagerDuello);
        // Example: "1[#]Duel[#]d.png[#]S1[##]2[#]Words[#]w.png[#]S2" gives two categories. Each
        // chunk needs at least four fields or indexing throws.
        String[] newStr =data.split("\\[##]");
        List<GamesTitleData>veri=new ArrayList<>();
        for (int i=0;i<newStr.length;i++){
            String[] newStr2 =newStr[i].split("\\[#]");
            GamesTitleData data1 = new GamesTitleData();
            data1.setId(newStr2[0]);
            data1.setName(newStr2[1]);
            data1.setImage(newStr2[2]);
            data1.setSubTitle(newStr2[3]);
            veri.add(data1);
        }
        MyBookData1.clear();
        MyBookData1.addAll(veri);
        horizontalInfiniteCycleViewPager.setAdapter(new GamesViewPages(getContext(), MyBookData1));
        horizontalInfiniteCycleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageSelected = true;
                // getRealItem gives the index into MyBookData1, not the pager's position i.
                GamesTitleData data = MyBookData1.get(horizontalInfiniteCycleViewPager.getRealItem());
                // Example: "5[-]Start[-]a.png[-]PRESENTFORFILLINBLANKVIEW[-]3" gives one row with
                // its segue key and count; each row needs five fields.
                String[]  newStr1 = data.getSubTitle().split("\\[--]");
                List<GamesSubTitle> gs = new ArrayList<>();
                for (int j=0;j<newStr1.length;j++){
                    String[] newStr2 =newStr1[j].split("\\[-]");
                    GamesSubTitle subTitle = new GamesSubTitle();
                    subTitle.setId(newStr2[0]);
                    subTitle.setName(newStr2[1]);
                    subTitle.setImage(newStr2[2]);
                    subTitle.setSeque(newStr2[3]);
                    subTitle.setCount(newStr2[4]);
                    gs.add(subTitle);
                }
                // The adapter keeps this same list, so it is refilled in place before notifying.
                gamesSubTitles.clear();
                gamesSubTitles.addAll(gs);
                gamesSubTitleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        GetGamesRequest();
    }
    /**
     * Matches the row's segue key against fixed keys, and each match starts one activity. A key
     * can equal at most one constant, so one tap starts at most one screen, and an unknown key
     * does nothing.
     */
    private GamesSubTitleAdapter.Callback mCallback = new GamesSubTitleAdapter.Callback() {
        @Override
        public void onRowSelected(GamesSubTitle book) {
            if ("SEGUEFORDUELUCATEGORYVIEW".equals(book.getSeque())){
                getCallDuelloSubject();
            }
            if ("SEGUEFORMYDUELREQUESTLISTVIEW".equals(book.getSeque())){
                getCallDuelloRequest();
            }
            if ("PRESENTFORFILLINBLANKVIEW".equals(book.getSeque())){
                getFill();
            }
            if ("PRESENTFORFILLBLANKHISTORYVIEW".equals(book.getSeque())){
                getFillHistory();
            }
            if ("PRESENTFORWORDMATCHVIEW".equals(book.getSeque())){
                getWordWatch();
            }
            if ("PRESENTFORWORDMATCHHISTORYVIEW".equals(book.getSeque())){
                getWordWatchHistory();
            }
            if ("PRESENTFORDUELHISTORYVIEW".equals(book.getSeque())){
                getDuelloHistory();
            }
        }
    };
    /**
     * Fire-and-forget request with no progress dialog; a failure is only logged.
     */
    private  void GetGamesRequest(){
        if (mUser != null) {
            String userId = mUser.getIdInBase64();
            String targetId = Base64.encode(SplashScreenActivity.DEFAULT);
            String secondId = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createGetGamesTitleListRequest(userId,targetId,secondId).enqueue(new Callback<GetGamesResponse>() {
                    @Override
                    public void onResponse(Call<GetGamesResponse> call, Response<GetGamesResponse> response) {
                        // Skipped when the body is null, when a page was already selected, or when
                        // part1 is empty.
                        if (response.body() != null && !pageSelected && !response.body().getPart1().contentEquals("")){
                            MyBookData.clear();
                            MyBookData.addAll(response.body().getMyBookList());

                            // Takes the first category, so the returned list must not be empty.
                            GamesTitleData data = MyBookData.get(0);
                            String[]  newStr1 = data.getSubTitle().split("\\[--]");
                            List<GamesSubTitle> gs = new ArrayList<>();
                            for (int j=0;j<newStr1.length;j++){
                                String[] newStr2 =newStr1[j].split("\\[-]");
                                GamesSubTitle subTitle = new GamesSubTitle();
                                subTitle.setId(newStr2[0]);
                                subTitle.setName(newStr2[1]);
                                subTitle.setImage(newStr2[2]);
                                subTitle.setSeque(newStr2[3]);
                                subTitle.setCount(newStr2[4]);
                                gs.add(subTitle);
                            }
                            gamesSubTitles.clear();
                            gamesSubTitles.addAll(gs);
                            gamesSubTitleAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFailure(Call<GetGamesResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Each helper below starts one activity from this context and leaves this screen on the back
     * stack.
     */
    private void getDuelloHistory() {
        DuelloHistory.start(getContext());
    }

    private void getWordWatch() {
        WordWatchActivity.start(getContext());
    }

    private void getWordWatchHistory() {
        WordWatchHistory.start(getContext());
    }

    private void getFillHistory() {
        FillTheBlackResult.start(getContext());
    }

    private void getFill() {
        FillTheBlankActivity.start(getContext());
    }

    private void getCallDuelloRequest() {
        DuelloRequest.start(getContext());
    }

    private void getCallDuelloSubject() {
        CallDuello.start(getContext());
    }
}
