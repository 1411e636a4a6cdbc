/*
 * Builds the home screen and routes its taps. initScreen reads the installed version name and the
 * stored user, sets click handlers on the social, feedback, notification and guardian rows, and
 * binds empty lists to the category grid and the slider pager. It then shows a progress dialog and
 * sends the init request. The response fills those same lists in place, stores the social links
 * and the duel fields split out of its parts, and may open a duel-request or duel-start dialog.
 * Adapter and dialog callbacks then open other activities or send a duel answer; users with no
 * stored account go to the login choice screen.
 */
package tr.brirovex.bilgepuan.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.FeedBackActivity;
import tr.brirovex.bilgepuan.activities.LoadWeb;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.MainActivitieDetail;
import tr.brirovex.bilgepuan.activities.NotificationsActivity;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.activities.account.LoginChoseActivity;
import tr.brirovex.bilgepuan.activities.agenda.MainAgenda;
import tr.brirovex.bilgepuan.activities.bMagazine.MainBMagazine;
import tr.brirovex.bilgepuan.activities.bStore.MainBStore;
import tr.brirovex.bilgepuan.activities.eBook.MainEBook;
import tr.brirovex.bilgepuan.activities.exam.MainExam;
import tr.brirovex.bilgepuan.activities.friends.MainFriends;
import tr.brirovex.bilgepuan.activities.games.FirstGamesPages;
import tr.brirovex.bilgepuan.activities.games.StartDuello;
import tr.brirovex.bilgepuan.activities.guardian.MainGuardian;
import tr.brirovex.bilgepuan.activities.major.MainMajor;
import tr.brirovex.bilgepuan.activities.point.MainPoint;
import tr.brirovex.bilgepuan.adapter.MainCategoryGridAdapter;
import tr.brirovex.bilgepuan.adapter.MainCategorySliderAdapter;
import tr.brirovex.bilgepuan.dialog.NewDuelloDialog;
import tr.brirovex.bilgepuan.dialog.StartDuelloDialog;
import tr.brirovex.bilgepuan.manager.api.model.GamesTitleData;
import tr.brirovex.bilgepuan.manager.api.model.MainCategory;
import tr.brirovex.bilgepuan.manager.api.model.MainScreen;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetGamesResponse;
import tr.brirovex.bilgepuan.manager.api.response.InitScrResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendDuelloResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MainFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layFace)
    LinearLayout layFace;
    @BindView(R.id.layTwit)
    LinearLayout layTwit;
    @BindView(R.id.layIns)
    LinearLayout layIns;
    @BindView(R.id.layArkadas)
    LinearLayout layArkadas;
    @BindView(R.id.layParent)
    LinearLayout layParent;
    @BindView(R.id.layGeriBildirim)
    LinearLayout layGeriBildirim;
    /**
     * Filled from part 11 of the init response. Until that arrives they are null, so a tap before
     * then passes a null link to LoadWeb.
     */
    String facebookUrl, twitterUrl, instagramUrl;

    /**
     * Both dialogs are created once in initScreen and reused. GetMainRequest fills and shows them
     * when part 12 or part 13 is non-empty.
     */
    NewDuelloDialog ans = null;
    StartDuelloDialog ans1 = null;
    private List<GamesTitleData> MyBookData;
    private List<MainCategory> mCategoryList;
    private List<MainScreen> mainScreens;
    private MainCategoryGridAdapter mMainCategoryListAdapter;
    private MainCategorySliderAdapter mainCategorySliderAdapter;
    private User mUser;
    /**
     * Static, so every instance shares them. initScreen sets them before GetMainRequest encodes
     * version into the request.
     */
    public static String version;
    public static PackageInfo pInfo = null;
    private String userType;
    /**
     * Written from the '[-]' fields of part 12. callAns reads senderId, duelloId and SubjectTitle
     * only later, when the user answers the dialog, so they hold the last request that was shown.
     */
    String newDuello,senderId,senderName,senderPoint,senderPhoto,description,duelloId,SubjectTitle,colorCode,requestPoint;
    /**
     * Written from part 13. startId and startSubjectId are the values callAns1 passes to
     * StartDuello.
     */
    String startId,startSubjectId,startsenderName,startsenderPoint,startsenderPhoto,startreceiverName,startreceiverPoint,startdescription;
    String startreceiverPhoto;

    /**
     * Chooses a screen by the menu code string, and a code not listed here does nothing. With no
     * stored user, every tap opens the login choice screen instead. The games code fetches the
     * title list first and opens a screen only after that answer arrives.
     */
    private MainCategoryGridAdapter.Callback mCallback = new MainCategoryGridAdapter.Callback() {
        @Override
        public void onMenuSelect(String menuCode,String itemId ,String itemName) {
            if (mUser!=null) {

                if ("SEGUEFOREBOOKVIEW".equals(menuCode)) {
                    getEbook(itemId ,itemName);
                } else if ("SEGUEFORBSTOREVIEW".equals(menuCode)) {
                    getbStore(itemId ,itemName);
                } else if ("SEGUFORMAJORSVIEW".equals(menuCode)) {
                    getMajor(itemId ,itemName);
                } else if ("SEGUEFORBMAGAZINVIEW".equals(menuCode)) {
                    getMagazine(itemId ,itemName);
                } else if ("SEGEUFORFRIENDSVIEW".equals(menuCode)) {
                    getFriends(itemId ,itemName);
                } else if ("SEGUEFORAGENDAVIEW".equals(menuCode)) {
                    getAgenda(itemId ,itemName);
                } else if ("SEGUEFORGAMESVIEW".equals(menuCode)) {
                    GetGamesRequest();
                } else if ("SEGUEFOREXAMSVIEW".equals(menuCode)) {
                    getExam(itemId ,itemName);
                } else if ("SEGUEFORBILGEPUANMENUVIEW".equals(menuCode)) {
                    getPoint(itemId ,itemName);

                }
            }
            else {
                LoginChoseActivity.start(getContext());
            }
        }
    };
    /**
     * A slider tap opens the detail screen for the tapped item id, but only when a user is stored.
     */
    private MainCategorySliderAdapter.Callback mCallback1 = new MainCategorySliderAdapter.Callback() {
        @Override
        public void onStartDuyuru(String title ,String itemId ) {
            if (mUser!=null) {
                MainActivitieDetail.start(getContext(),itemId);
            } else {
                LoginChoseActivity.start(getContext());
            }

        }
    };

    /**
     * Answers the incoming duel dialog, sending status "1" on accept and "2" on remove. Both use
     * the fields saved from part 12.
     */
    private NewDuelloDialog.Callback callAns = new NewDuelloDialog.Callback() {
        @Override
        public void onAccept() {
            sendRequestStatus("1",senderId,mUser.getId(),duelloId,SubjectTitle);
        }

        @Override
        public void onRemove() {
            sendRequestStatus("2",senderId,mUser.getId(),duelloId,SubjectTitle);
        }
    };

    private StartDuelloDialog.Callback callAns1 = new StartDuelloDialog.Callback() {
        @Override
        public void onStart() {

            StartDuello.start(getContext(),startId,startSubjectId);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The order of these steps matters. Version and user are read first because GetMainRequest
     * encodes both. The lists are created and bound to their adapters before the request, so the
     * response can fill them in place.
     */
    @Override
    public void initScreen() {
        pInfo = null;
        try {
            pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = pInfo.versionName;

        // Null when no user is stored. The click handlers below test it to choose between the
        // target screen and the login choice screen.
        mUser = getPreferences().getUser();
        layFace.setOnClickListener(this);
        layTwit.setOnClickListener(this);
        layIns.setOnClickListener(this);
        layArkadas.setOnClickListener(this);
        layGeriBildirim.setOnClickListener(this);

        ans = new NewDuelloDialog(getContext());
        ans.setCallback(callAns);

        ans1 = new StartDuelloDialog(getContext());
        ans1.setCallback(callAns1);


        layArkadas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        layFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUser != null) {
                    Intent call = new Intent(getContext(), LoadWeb.class);
                    call.putExtra("name", "Facebook");
                    call.putExtra("link", facebookUrl);
                    startActivity(call);
                }else {
                    LoginChoseActivity.start(getContext());
                }

            }
        });

        layTwit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUser != null) {
                    Intent call = new Intent(getContext(), LoadWeb.class);
                    call.putExtra("name", "Twitter");
                    call.putExtra("link", twitterUrl);
                    startActivity(call);
                }else {
                    LoginChoseActivity.start(getContext());
                }

            }
        });

        layIns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUser != null) {
                    Intent call = new Intent(getContext(), LoadWeb.class);
                    call.putExtra("name", "instagram");
                    call.putExtra("link", instagramUrl);
                    startActivity(call);
                }else {
                    LoginChoseActivity.start(getContext());
                }

            }
        });

        layGeriBildirim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUser != null) {
                    Intent call = new Intent(getContext(), FeedBackActivity.class);
                    startActivity(call);
                }else {
                    LoginChoseActivity.start(getContext());
                }

            }
        });

        layArkadas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUser != null) {
                    Intent call = new Intent(getContext(), NotificationsActivity.class);
                    startActivity(call);
                }else {
                    LoginChoseActivity.start(getContext());
                }

            }
        });

        layParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUser != null) {
                    MainGuardian.start(getContext());
                }else {
                    LoginChoseActivity.start(getContext());
                }

            }
        });

        viewPager.setOffscreenPageLimit(1);
        mCategoryList = new ArrayList<>();
        mMainCategoryListAdapter = new MainCategoryGridAdapter(getContext(), mCategoryList);
        mMainCategoryListAdapter.setCallback(mCallback);
        rvProducts.setAdapter(mMainCategoryListAdapter);

        MyBookData = new ArrayList<>();

        mainScreens = new ArrayList<>();

        mainCategorySliderAdapter = new MainCategorySliderAdapter(getContext(), mainScreens);

        viewPager.setAdapter(mainCategorySliderAdapter);


        mainCategorySliderAdapter.setCallback(mCallback1);

        viewPager.setOffscreenPageLimit(1);

        // hideProgressDialog is called in both callbacks of the init request.
        showProgressDialog();
        GetMainRequest();

    }

    /**
     * Sends the user id (empty when signed out), app version, app id and OS letter, each Base64
     * encoded. On a response, each screen area is updated only when its part is non-empty, so an
     * empty part keeps what is already shown.
     */
    private void GetMainRequest() {

        String idInBase64 = "";
        if (mUser != null)
            idInBase64 = mUser.getIdInBase64();
        String versionInBase64 = Base64.encode(version);
        String appIdInBase64 = Base64.encode(SplashScreenActivity.DEFAULT);
        String appOSInBase64 = Base64.encode("A");


        if (getApp() != null)
            getApp().getApiEndpoint()
                    .createInitSrcRequest(idInBase64, versionInBase64, appIdInBase64, appOSInBase64)
                    .enqueue(new Callback<InitScrResponse>() {
                        @Override
                        public void onResponse(Call<InitScrResponse> call, Response<InitScrResponse> response) {

                            hideProgressDialog();

                            if (response.body() == null) {
                                Toastfy.m(getContext(), getString(R.string.network_error));
                                return;
                            }

                            // The host shows the left menu (part9).
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).setLeftMenu(response.body());
                            }

                            // The slider list is cleared and refilled rather than replaced,
                            // because the adapter holds this same list instance.
                            if(!response.body().getPart10().contentEquals("")) {
                                mainScreens.clear();
                                mainScreens.addAll(response.body().getSliderList());

                                mainCategorySliderAdapter.notifyDataSetChanged();
                            }
                            if(!response.body().getPart5().contentEquals("")) {
                                // The pattern is a regex that matches the literal text "[#]", so
                                // "a[#]b[#]c" gives ["a","b","c"]. Part 5 needs at least six
                                // fields, because index 5 is read.
                                String[]userdata = response.body().getPart5().split("\\[#]");
                                userType = userdata[5];
                                // User type "3" shows the guardian row; any other value hides it.
                                if (userType.contentEquals("3"))
                                {
                                    layParent.setVisibility(View.VISIBLE);
                                }else {
                                    layParent.setVisibility(View.GONE);
                                }
                            }
                            if(!response.body().getPart1().contentEquals("")) {
                                // Refilled in place for the same reason as the slider list: the
                                // grid adapter holds this instance.
                                mCategoryList.clear();
                                mCategoryList.addAll(response.body().getCategoryList());

                                mMainCategoryListAdapter.notifyDataSetChanged();
                            }


                            if(!response.body().getPart11().contentEquals("")) {

                                // Needs at least three fields, in the order Facebook, Twitter,
                                // Instagram.
                                String[]socialall = response.body().getPart11().split("\\[#]");
                                facebookUrl = socialall[0];
                                twitterUrl = socialall[1];
                                instagramUrl = socialall[2];

                            }


                            if(!response.body().getPart12().contentEquals("")) {
                                newDuello = response.body().getPart12();
                                // The regex matches the literal "[-]". Nine fields are read, so
                                // fewer than nine throws ArrayIndexOutOfBoundsException inside
                                // this callback.
                                String[]duellodata = newDuello.split("\\[-]");
                                senderId= duellodata[0];
                                senderName = duellodata[1];
                                senderPoint = duellodata[2];
                                senderPhoto = duellodata[3];
                                duelloId = duellodata[4];
                                SubjectTitle = duellodata[5];
                                requestPoint = duellodata[6];
                                description = duellodata[7];
                                colorCode = duellodata[8];


                                ans.setName(senderName);
                                ans.setColor(colorCode);
                                ans.setImage(senderPhoto);
                                ans.setDescription(description);
                                ans.setDuelloPoint(requestPoint);
                                ans.setPoint(senderPoint);
                                ans.show();

                            }

                            if(!response.body().getPart13().contentEquals("")) {
                                // Same "[-]" split with nine fields: two ids, then sender name,
                                // point and photo, then receiver name, point and photo, then the
                                // description.
                                String[]startarray = response.body().getPart13().split("\\[-]");
                                startId= startarray[0];
                                startSubjectId = startarray[1];
                                startsenderName = startarray[2];
                                startsenderPoint = startarray[3];
                                startsenderPhoto = startarray[4];
                                startreceiverName = startarray[5];
                                startreceiverPoint = startarray[6];
                                startreceiverPhoto = startarray[7];
                                startdescription = startarray[8];

                                ans1.setName(startsenderName,startreceiverName);

                                ans1.setImage(startsenderPhoto,startreceiverPhoto);

                                ans1.setDescription(startdescription);

                                ans1.setPoint(startsenderPoint,startreceiverPoint);

                                ans1.show();

                            }

                        }

                        @Override
                        public void onFailure(Call<InitScrResponse> call, Throwable t) {
                            Logger.L("Fail: " + t.getMessage());
                            hideProgressDialog();
                            Toastfy.m(getContext(), getString(R.string.network_error));
                        }
                    });
    }

    /**
     * Runs only for a stored user. It fetches the game title list and opens FirstGamesPages with
     * part 1 of the response. A null body opens nothing, and a failure is only logged, with no
     * toast.
     */
    private void GetGamesRequest() {

        if (mUser != null ) {
            String idInBase64 = mUser.getIdInBase64();

            String appIdInBase64 = Base64.encode(SplashScreenActivity.DEFAULT);
            String appOSInBase64 = Base64.encode("A");


            if (getApp() != null)
                getApp().getApiEndpoint()
                        .createGetGamesTitleListRequest(idInBase64, appIdInBase64, appOSInBase64)
                        .enqueue(new Callback<GetGamesResponse>() {
                            @Override
                            public void onResponse(Call<GetGamesResponse> call, Response<GetGamesResponse> response) {

                                if (response.body() != null)
                                    FirstGamesPages.start(getContext(),response.body().getPart1());

                            }

                            @Override
                            public void onFailure(Call<GetGamesResponse> call, Throwable t) {
                                Logger.L("Fail: " + t.getMessage());

                            }
                        });

        }
    }
    /**
     * Each of these helpers starts its screen's activity with a plain intent.
     */
    private void getPoint( String itemId ,String itemName) {
        Intent call = new Intent(getContext(), MainPoint.class);
        startActivity(call);
    }
    private void getExam( String itemId ,String itemName) {
        Intent call = new Intent(getContext(), MainExam.class);
        startActivity(call);
    }

    private void getGames(GamesTitleData data) {
        Intent call = new Intent(getContext(), FirstGamesPages.class);
        startActivity(call);
    }
    private void getAgenda(String itemId ,String itemName) {
        Intent call = new Intent(getContext(), MainAgenda.class);
        startActivity(call);
    }
    private void getEbook(String itemId ,String itemName) {
        Intent call = new Intent(getContext(), MainEBook.class);
        startActivity(call);
    }
    private void getbStore(String itemId ,String itemName) {
        Intent call = new Intent(getContext(), MainBStore.class);
        startActivity(call);
    }
    private void getMajor(String itemId ,String itemName) {
        Intent call = new Intent(getContext(), MainMajor.class);
        startActivity(call);
    }
    private void getMagazine(String itemId ,String itemName) {
        Intent call = new Intent(getContext(), MainBMagazine.class);
        startActivity(call);
    }
    private void getFriends(String itemId ,String itemName) {
        Intent call = new Intent(getContext(), MainFriends.class);
        startActivity(call);
    }
    /**
     * Each value is Base64 encoded and sent with type "1", and part 2 of the reply is shown as a
     * toast. The method reads mUser.getId(), so it needs a stored user.
     */
    private void sendRequestStatus(String status,String senderId,String receiverId,String duelloId,String subjectName) {


        String encodedUid = Base64.encode(mUser.getId());
        String encodedsenderId = Base64.encode(receiverId);
        String encodedDuelloId = Base64.encode(duelloId);
        String encodedreceiverId = Base64.encode(subjectName);
        String encodeddescription = Base64.encode("");
        String encodedStatus = Base64.encode(status);
        String encodedType = Base64.encode("1");
        String encodedAppId = Base64.encode(SplashScreenActivity.DEFAULT);
        String encodedAppOS = Base64.encode("A");


        getApp().getApiEndpoint()
                .createSendDuelloRequest(encodedUid, encodedsenderId, encodedDuelloId, encodedreceiverId, encodeddescription, encodedStatus, encodedType, encodedAppId, encodedAppOS)
                .enqueue(new Callback<SendDuelloResponse>() {
                    @Override
                    public void onResponse(Call<SendDuelloResponse> call, Response<SendDuelloResponse> response) {

                        if (response.body() != null)
                            Toastfy.m(getContext(),response.body().getPart2());


                    }


                    @Override
                    public void onFailure(Call<SendDuelloResponse> call, Throwable t) {
                        Toastfy.m(getContext(), getString(R.string.network_error));
                    }
                });

    }

}
