/*
 * Covers the home screen: the category grid and slider built from home_categories and home_slider,
 * where each category and left-menu entry leads, the guardian entry, the social link and the
 * forced update. The static helpers open the screen and wait for its grid, bring a row into view,
 * and take the next started activity; FeedBackTest and NotificationsTest reuse them. Most checks
 * compare screen text and targets with table rows, so they follow the tables' order and content
 * rather than fixed values. Tests that need a user log in "1" or "3" before openHome; the first
 * test logs in no one.
 */
package tr.brirovex.bilgepuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.LoadWeb;
import tr.brirovex.bilgepuan.activities.MainActivitieDetail;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.QrKod;
import tr.brirovex.bilgepuan.activities.UpdateApp;
import tr.brirovex.bilgepuan.activities.account.LoginChoseActivity;
import tr.brirovex.bilgepuan.activities.agenda.MainAgenda;
import tr.brirovex.bilgepuan.activities.bMagazine.MainBMagazine;
import tr.brirovex.bilgepuan.activities.bStore.MainBStore;
import tr.brirovex.bilgepuan.activities.eBook.MainEBook;
import tr.brirovex.bilgepuan.activities.exam.MainExam;
import tr.brirovex.bilgepuan.activities.friends.ChatActivity;
import tr.brirovex.bilgepuan.activities.friends.MainFriends;
import tr.brirovex.bilgepuan.activities.games.FirstGamesPages;
import tr.brirovex.bilgepuan.activities.guardian.MainGuardian;
import tr.brirovex.bilgepuan.activities.major.MainMajor;
import tr.brirovex.bilgepuan.activities.menu.AccountSetting;
import tr.brirovex.bilgepuan.activities.menu.Contact;
import tr.brirovex.bilgepuan.activities.menu.DuelloHistoryMenu;
import tr.brirovex.bilgepuan.activities.menu.InfoActivit;
import tr.brirovex.bilgepuan.activities.menu.PracticalSolutionsActivity;
import tr.brirovex.bilgepuan.activities.menu.RulesActivity;
import tr.brirovex.bilgepuan.activities.menu.SendHelpRequest;
import tr.brirovex.bilgepuan.activities.menu.ShoppingHistory;
import tr.brirovex.bilgepuan.activities.point.MainPoint;
import tr.brirovex.bilgepuan.backend.Row;

/** The home screen (MainActivity hosting MainFragment). */
public class HomeTest extends BaseAppTest {

    /** Opens the home screen and waits until the category grid holds the stand-in's rows. */
    static MainActivity openHome() throws InterruptedException {
        // The activity is built fresh on each call, so every call gives a new home screen that
        // reads the current tables.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvProducts);
        int count = backend.table("home_categories").size();
        // The grid is complete when its adapter count matches the table, one row per category.
        waitUntil("category grid", () -> grid.getAdapter().getItemCount() == count);
        return activity;
    }

    /** The row view at the position, scrolled into view as a user would. */
    static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the list lay out the row; without that,
        // findViewHolderForAdapterPosition returns null for a row off screen.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the next activity the screen starts. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent, because a lambda cannot assign a
        // local variable; getNextStartedActivity removes the intent, so the one that ends the wait
        // must be kept.
        Intent[] next = new Intent[1];
        waitUntil("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Gives the class name of the next started activity, for comparison with a screen class.
     */
    static String started(Activity activity) throws InterruptedException {
        return nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void homeShowsCategoriesAndSliderAndLoggedOutTapOpensLoginChoice() throws Exception {
        // No logIn runs here, so the tap below meets a logged-out user.
        MainActivity activity = openHome();
        RecyclerView grid = activity.findViewById(R.id.rvProducts);
        TextView firstTitle = row(grid, 0).findViewById(R.id.txt_main_grid_title);
        assertEquals(backend.table("home_categories").get(0).get("title"), firstTitle.getText().toString());
        ViewPager slider = activity.findViewById(R.id.viewPager);
        // The slider has one page per home_slider row.
        assertEquals(backend.table("home_slider").size(), slider.getAdapter().getCount());

        row(grid, 0).findViewById(R.id.row_grid).performClick();
        // A logged-out tap on a category goes to the login choice instead of the category.
        assertEquals(LoginChoseActivity.class.getName(), started(activity));
    }

    @Test
    public void eachCategoryOpensItsAreaAndOnlyGuardiansSeeTheGuardianEntry() throws Exception {
        // Keys are the seque values of home_categories exactly as stored, spellings included; a
        // category whose seque is missing here makes screens.get return null and the test fail.
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("SEGUEFOREBOOKVIEW", MainEBook.class);
        screens.put("SEGUEFORBSTOREVIEW", MainBStore.class);
        screens.put("SEGUFORMAJORSVIEW", MainMajor.class);
        screens.put("SEGUEFORBMAGAZINVIEW", MainBMagazine.class);
        screens.put("SEGEUFORFRIENDSVIEW", MainFriends.class);
        screens.put("SEGUEFORAGENDAVIEW", MainAgenda.class);
        screens.put("SEGUEFORGAMESVIEW", FirstGamesPages.class);
        screens.put("SEGUEFOREXAMSVIEW", MainExam.class);
        screens.put("SEGUEFORBILGEPUANMENUVIEW", MainPoint.class);
        logIn("1");
        MainActivity activity = openHome();
        RecyclerView grid = activity.findViewById(R.id.rvProducts);
        // Walks every grid row, with row i matching table row i; the seque is the failure message,
        // so a mismatch names the category.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            String seque = backend.table("home_categories").get(i).get("seque");
            row(grid, i).findViewById(R.id.row_grid).performClick();
            assertEquals(seque, screens.get(seque).getName(), started(activity));
        }
        // User 1 is not a guardian, so the guardian entry stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layParent).getVisibility());

        logIn("3");
        MainActivity guardian = openHome();
        // For user 3 the entry's visibility is waited for rather than read at once.
        waitUntil("guardian entry", () -> guardian.findViewById(R.id.layParent).getVisibility() == View.VISIBLE);
        guardian.findViewById(R.id.layParent).performClick();
        assertEquals(MainGuardian.class.getName(), started(guardian));
    }

    @Test
    public void sliderEntryOpensItsDetailAndSocialLinksOpenLoadWeb() throws Exception {
        logIn("1");
        MainActivity activity = openHome();
        ViewPager slider = activity.findViewById(R.id.viewPager);
        Row slide = backend.table("home_slider").get(0);
        View page = null;
        // ViewPager children are the created pages in no fixed order, so the page is found by its
        // title text; if no title matches, page stays null and the assertion fails.
        for (int i = 0; i < slider.getChildCount(); i++) {
            TextView title = slider.getChildAt(i).findViewById(R.id.txt_slider_title);
            if (title.getText().toString().equals(slide.get("title"))) {
                page = slider.getChildAt(i);
            }
        }
        assertNotNull(page);
        page.findViewById(R.id.duyuru).performClick();
        // The detail screen is built from the intent the slide started, and must show the slide's
        // detail text.
        MainActivitieDetail detail = Robolectric.buildActivity(MainActivitieDetail.class, nextStarted(activity)).setup().get();
        assertEquals(slide.get("detail"), ((TextView) detail.findViewById(R.id.tv)).getText().toString());

        activity.findViewById(R.id.layIns).performClick();
        LoadWeb web = Robolectric.buildActivity(LoadWeb.class, nextStarted(activity)).setup().get();
        // The Instagram link must load the backend's instagram.html in the LoadWeb WebView.
        assertEquals(backend.fileUrl("instagram.html"), shadowOf((WebView) web.findViewById(R.id.Web)).getLastLoadedUrl());
    }

    @Test
    public void leftMenuListsTheStandInRowsAndEachOpensItsScreen() throws Exception {
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("PRESENTMODALFORACCOUNTSETTINGSVIEW", AccountSetting.class);
        screens.put("PRESENTMODALFORCHATVIEW", ChatActivity.class);
        screens.put("PRESENTMODALFORQRCODEVIEW", QrKod.class);
        screens.put("PRESENTMODALFORORDERHISTORYVIEW", ShoppingHistory.class);
        screens.put("PRESENTMODALFORDUELHISTORYVIEW", DuelloHistoryMenu.class);
        screens.put("PRESENTMODALFORRULESVIEW", RulesActivity.class);
        screens.put("PRESENTMODALFORPRACTICALSOLUTIONSVIEW", PracticalSolutionsActivity.class);
        screens.put("PRESENTMODALFORHELPREQUESTVIEW", SendHelpRequest.class);
        screens.put("PRESENTMODALFORINFOVIEW", InfoActivit.class);
        screens.put("PRESENTMODALFORCONTACTVIEW", Contact.class);
        logIn("1");
        MainActivity activity = openHome();
        // The menu is opened first; its list then fills to one row per left_menu row.
        activity.findViewById(R.id.tvMenu).performClick();
        RecyclerView menu = activity.findViewById(R.id.rvMenu);
        int count = backend.table("left_menu").size();
        waitUntil("left menu", () -> menu.getAdapter().getItemCount() == count);
        for (int i = 0; i < count; i++) {
            Row item = backend.table("left_menu").get(i);
            View view = row(menu, i);
            assertEquals(item.get("name"), ((TextView) view.findViewById(R.id.tvName)).getText().toString());
            view.performClick();
            // The logout entry starts no activity; it adds a fragment tagged "logout", which is
            // found only after the looper runs the fragment transaction.
            if (item.get("seque").equals("PRESENTMODALFORLOGOUTVIEW")) {
                shadowOf(Looper.getMainLooper()).idle();
                assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("logout"));
            } else {
                // Every other entry must start the screen mapped to its seque.
                assertEquals(item.get("seque"), screens.get(item.get("seque")).getName(), started(activity));
            }
        }
    }

    @Test
    public void forcedUpdateOpensUpdateAppWhoseButtonOpensTheStoreLink() throws Exception {
        // Raising min_version to 1.1 in home_settings before the activity is built makes the home
        // screen start UpdateApp.
        backend.table("home_settings").update("key", "min_version", "value", "1.1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent update = nextStarted(activity);
        assertEquals(UpdateApp.class.getName(), update.getComponent().getClassName());

        UpdateApp screen = Robolectric.buildActivity(UpdateApp.class, update).setup().get();
        screen.findViewById(R.id.close).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent must open the update_link value from the same table.
        assertEquals(backend.table("home_settings").find("key", "update_link").get("value"), store.getDataString());
    }
}
