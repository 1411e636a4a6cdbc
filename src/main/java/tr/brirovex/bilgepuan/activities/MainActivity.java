/*
 * Hosts the home screen. initScreen records the screen height, wires the drawer menu to an empty
 * list, puts MainFragment in the content frame and sends a start request. MainFragment later fills
 * the menu through setLeftMenu. A row tap closes the drawer and opens the screen matching the
 * row's code, or the login chooser when no user is stored. The start reply can open UpdateApp with
 * the update fields packed into one string extra, while height and sSelectedChatId are static
 * values read by other screens.
 */
package tr.brirovex.bilgepuan.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.account.LoginChoseActivity;
import tr.brirovex.bilgepuan.activities.friends.ChatActivity;
import tr.brirovex.bilgepuan.activities.menu.AccountSetting;
import tr.brirovex.bilgepuan.activities.menu.Contact;
import tr.brirovex.bilgepuan.activities.menu.DuelloHistoryMenu;
import tr.brirovex.bilgepuan.activities.menu.InfoActivit;
import tr.brirovex.bilgepuan.activities.menu.PracticalSolutionsActivity;
import tr.brirovex.bilgepuan.activities.menu.RulesActivity;
import tr.brirovex.bilgepuan.activities.menu.SendHelpRequest;
import tr.brirovex.bilgepuan.activities.menu.ShoppingHistory;
import tr.brirovex.bilgepuan.adapter.LeftMenuAdapter;
import tr.brirovex.bilgepuan.dialog.LogoutDialog;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.fragment.MainFragment;
import tr.brirovex.bilgepuan.manager.api.model.LeftMenuData;
import tr.brirovex.bilgepuan.manager.api.model.UpdateDetail;
import tr.brirovex.bilgepuan.manager.api.response.InitScrResponse;
import tr.brirovex.bilgepuan.manager.api.response.StartResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

/**
 * Home screen host: MainFragment in the content area and the left menu (InitScrResponse part9,
 * handed over by MainFragment) in a drawer. A start request checks for a forced update.
 */
public class MainActivity extends BaseActivity {

    /**
     * Left menu codes, matched exactly against LeftMenuData.getSeque(). The two history codes are
     * the ones the guardian menu uses for the same screens.
     */
    public static final String MENU_ACCOUNT_SETTINGS = "PRESENTMODALFORACCOUNTSETTINGSVIEW";
    public static final String MENU_CONTACT = "PRESENTMODALFORCONTACTVIEW";
    public static final String MENU_INFO = "PRESENTMODALFORINFOVIEW";
    public static final String MENU_PRACTICAL_SOLUTIONS = "PRESENTMODALFORPRACTICALSOLUTIONSVIEW";
    public static final String MENU_RULES = "PRESENTMODALFORRULESVIEW";
    public static final String MENU_HELP_REQUEST = "PRESENTMODALFORHELPREQUESTVIEW";
    public static final String MENU_ORDER_HISTORY = "PRESENTMODALFORORDERHISTORYVIEW";
    public static final String MENU_DUEL_HISTORY = "PRESENTMODALFORDUELHISTORYVIEW";
    public static final String MENU_QR_CODE = "PRESENTMODALFORQRCODEVIEW";
    public static final String MENU_CHAT = "PRESENTMODALFORCHATVIEW";
    /**
     * Logout starts no screen directly; its row shows a confirmation dialog first.
     */
    public static final String MENU_LOGOUT = "PRESENTMODALFORLOGOUTVIEW";

    /**
     * Screen height in pixels, read by MainCategoryGridAdapter to size the category rows.
     */
    public static int height;
    /**
     * Id of the conversation that ConversationsActivity has open.
     */
    public static String sSelectedChatId = "";

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rvMenu)
    RecyclerView rvMenu;
    @BindView(R.id.tvMenu)
    TextView tvMenu;

    /**
     * Owned here and shared by reference with mMenuAdapter; setLeftMenu refills this same list so
     * the adapter sees the change without being rebuilt.
     */
    private List<LeftMenuData> mMenuList;
    private LeftMenuAdapter mMenuAdapter;

    private LeftMenuAdapter.Callback mMenuCallback = new LeftMenuAdapter.Callback() {
        @Override
        public void onRowSelected(LeftMenuData item) {
            // The drawer closes before anything else so it is not left open behind the next
            // screen; with no stored user every row, logout included, leads to the login chooser.
            drawerLayout.closeDrawers();
            if (getPreferences().getUser() == null) {
                LoginChoseActivity.start(getContext());
                return;
            }
            // Each constant is compared by calling equals on the constant itself, so a null or
            // unknown code matches nothing and the tap only closes the drawer.
            String seque = item.getSeque();
            if (MENU_ACCOUNT_SETTINGS.equals(seque)) {
                AccountSetting.start(getContext());
            } else if (MENU_CONTACT.equals(seque)) {
                startActivity(new Intent(getContext(), Contact.class));
            } else if (MENU_INFO.equals(seque)) {
                InfoActivit.start(getContext());
            } else if (MENU_PRACTICAL_SOLUTIONS.equals(seque)) {
                startActivity(new Intent(getContext(), PracticalSolutionsActivity.class));
            } else if (MENU_RULES.equals(seque)) {
                startActivity(new Intent(getContext(), RulesActivity.class));
            } else if (MENU_HELP_REQUEST.equals(seque)) {
                startActivity(new Intent(getContext(), SendHelpRequest.class));
            } else if (MENU_ORDER_HISTORY.equals(seque)) {
                ShoppingHistory.start(getContext());
            } else if (MENU_DUEL_HISTORY.equals(seque)) {
                DuelloHistoryMenu.start(getContext());
            } else if (MENU_QR_CODE.equals(seque)) {
                QrKod.start(getContext());
            } else if (MENU_CHAT.equals(seque)) {
                ChatActivity.start(getContext());
            } else if (MENU_LOGOUT.equals(seque)) {
                showLogoutDialog();
            }
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Main screen becomes the root of a new task, and every activity behind it is finished.
     */
    public static void startAndClear(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, which is why both flags are set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initScreen() {
        // Rewritten on every initScreen, so it holds the display height from the most recent start
        // of this screen.
        height = getResources().getDisplayMetrics().heightPixels;

        // The adapter is set up with an empty list before MainFragment is added, so the menu
        // exists whenever the fragment's reply calls setLeftMenu.
        mMenuList = new ArrayList<>();
        mMenuAdapter = new LeftMenuAdapter(getContext(), mMenuList);
        mMenuAdapter.setCallback(mMenuCallback);
        rvMenu.setAdapter(mMenuAdapter);

        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // replace with no back stack entry, so Back leaves the activity instead of removing the
        // fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, new MainFragment())
                .commit();

        sendStartRequest();
    }

    /**
     * Called by MainFragment with its init reply; part9 fills the left menu.
     */
    public void setLeftMenu(InitScrResponse response) {
        // An empty part9 keeps the current rows; otherwise the list is replaced whole, e.g. a
        // reply with 5 rows after one with 7 leaves 5, never 12.
        if (!response.getPart9().contentEquals("")) {
            mMenuList.clear();
            mMenuList.addAll(response.getLeftMenuList());
            mMenuAdapter.notifyDataSetChanged();
        }
    }

    private void showLogoutDialog() {
        // Final so the callback below can dismiss this same dialog.
        final LogoutDialog dialog = new LogoutDialog();
        dialog.setCallback(new LogoutDialog.Callback() {
            @Override
            public void onLogoutClicked() {
                dialog.dismiss();
                // The stored user is cleared before the chooser starts; with NEW_TASK and
                // CLEAR_TASK the home screen and everything behind it finish, so Back cannot reach
                // a logged-in screen.
                getPreferences().saveUser(null);
                Intent intent = new Intent(getContext(), LoginChoseActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        dialog.show(getSupportFragmentManager(), "logout");
    }

    /**
     * Sends the app version; a reply with an update detail opens UpdateApp with the detail joined
     * by "[-]" in UpdateDetail order.
     */
    private void sendStartRequest() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version, the app id and the literal "A" are each Base64-encoded before being passed
        // to the start request.
        String versionInBase64 = Base64.encode(pInfo.versionName);
        String appIdInBase64 = Base64.encode(SplashScreenActivity.DEFAULT);
        String appOSInBase64 = Base64.encode("A");

        // When getApp() is null no request is sent and this launch gets no update check.
        if (getApp() != null)
            getApp().getApiEndpoint()
                    .createStartRequest(versionInBase64, appIdInBase64, appOSInBase64)
                    .enqueue(new Callback<StartResponse>() {
                        @Override
                        public void onResponse(Call<StartResponse> call, Response<StartResponse> response) {
                            // A reply without a body is ignored, just like a failure.
                            if (response.body() == null) {
                                return;
                            }
                            // Only a reply carrying an update detail does anything; otherwise the
                            // home screen stays as it is.
                            UpdateDetail detail = response.body().getUpdateDetail();
                            if (detail != null) {
                                Intent intent = new Intent(getContext(), UpdateApp.class);
                                // UpdateApp must split on "[-]" and read the five fields in this
                                // order, e.g. message "M" and title "T" make the extra start
                                // "M[-]T[-]".
                                intent.putExtra("name", detail.getMessage() + "[-]" + detail.getButtonTitle()
                                        + "[-]" + detail.getUpdateLink() + "[-]" + detail.getActionType()
                                        + "[-]" + detail.getIsCanClose());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onFailure(Call<StartResponse> call, Throwable t) {
                            // Failure is only logged; the home screen stays usable without the
                            // update check.
                            Logger.L("Fail: " + t.getMessage());
                        }
                    });
    }
}
