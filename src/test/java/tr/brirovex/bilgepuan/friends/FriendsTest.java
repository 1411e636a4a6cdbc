/*
 * Robolectric tests that drive the friends screens against the in-memory backend: each test logs a
 * user in by id, opens a screen, waits until list rows show the expected texts, then taps row
 * buttons, switches or bottom-dialog buttons and checks the backend tables with hasRow. The
 * FriendsTestBase helpers measure and lay out a RecyclerView before reading its children, so only
 * rows bound at that point are seen. Filter popups opened by laySetting are driven through
 * pickFilter. Steps inside a test depend on each other's effects, so their order matters.
 */
package tr.brirovex.bilgepuan.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.friends.BlockedUsersActivity;
import tr.brirovex.bilgepuan.activities.friends.FindFriendsActivity;
import tr.brirovex.bilgepuan.activities.friends.FriendRequestsActivity;
import tr.brirovex.bilgepuan.activities.friends.FriendSettingsActivity;
import tr.brirovex.bilgepuan.activities.friends.MainFriends;
import tr.brirovex.bilgepuan.activities.friends.RandomFriendActivity;
import tr.brirovex.bilgepuan.dialog.AddRequest;
import tr.brirovex.bilgepuan.dialog.AddRequest2;
import tr.brirovex.bilgepuan.dialog.FriendSettingsBottomDialog;

/** Friends, settings, requests, blocked people, search and random people. */
public class FriendsTest extends FriendsTestBase {

    /** Clicks row `position` of the filter popup that the screen's laySetting opened. */
    private static void pickFilter(int position) {
        // getLatestPopupWindow gives the most recently shown popup, so pickFilter must come
        // straight after the laySetting click that opens it; called later, it would act on
        // whatever popup was shown last.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content view may wrap the list in other views, so the list is found by
        // searching the view tree rather than by casting.
        ListView list = findList(popup.getContentView());
        // The list itself is passed as the clicked view, and the position doubles as the row id;
        // this fires the list's item-click listener the way a tap on that row would. If no
        // ListView was found, this line throws a NullPointerException.
        list.performItemClick(list, position, position);
    }

    /**
     * Depth-first search that checks a view before its children and children in index order, and
     * returns the first ListView it reaches.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // A view that is neither a ListView nor a ViewGroup ends its branch of the search.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached only when the whole subtree holds no ListView.
        return null;
    }

    /**
     * User 1 opens friends from the home grid, sees a single friend with a city and a request
     * badge of 1, and removes that friend through the bottom dialog. Afterwards no friends row
     * links users 1 and 2 in either direction.
     */
    @Test
    public void myFriendsWithRequestCountAndRemoveOne() throws Exception {
        logIn("1");
        MainActivity home = home();
        RecyclerView grid = home.findViewById(R.id.rvProducts);
        // The home grid fills after the screen starts, so the test waits for the tile's title
        // before clicking that tile's row_grid.
        waitUntil("home", () -> rowTexts(grid, R.id.txt_main_grid_title).contains("Arkadaşlar"));
        row(grid, R.id.txt_main_grid_title, "Arkadaşlar").findViewById(R.id.row_grid).performClick();
        MainFriends screen = next(home, MainFriends.class);
        RecyclerView list = screen.findViewById(R.id.rvFriends);
        waitUntil("friends", () -> rowTexts(list, R.id.tvName).equals(Collections.singletonList("Ayşe Demir")));
        assertEquals("Ankara", rowTexts(list, R.id.tvCity).get(0));
        // The badge value of 1 matches the single received request that
        // acceptAReceivedRequestAndCancelASentOne finds for user 1.
        assertEquals("1", ((TextView) screen.findViewById(R.id.tvCountRequest)).getText().toString());

        row(list, R.id.tvName, "Ayşe Demir").findViewById(R.id.ibAction).performClick();
        // Running the main looper commits the bottom dialog's fragment transaction; without it,
        // dialog() would find no FriendSettingsBottomDialog and return null.
        shadowOf(Looper.getMainLooper()).idle();
        dialog(screen, FriendSettingsBottomDialog.class).getView().findViewById(R.id.llRemoveButton).performClick();

        // shown() requires layFalse and every one of its parents to be VISIBLE, so an empty panel
        // inside a hidden container would not count.
        waitUntil("empty list", () -> shown(screen.findViewById(R.id.layFalse)));
        // Both column orders are checked, so a removal that drops only one direction of the link
        // fails the test.
        assertFalse(hasRow("friends", "userId", "2", "friendId", "1"));
        assertFalse(hasRow("friends", "userId", "1", "friendId", "2"));
    }

    /**
     * User 2 blocks user 1 from the bottom dialog. The row disappears from user 2's list and a
     * blocks row is stored. User 1's list, which has no other friend, then shows the empty panel.
     */
    @Test
    public void blockingAFriendHidesEachFromTheOther() throws Exception {
        logIn("2");
        MainFriends screen = open(MainFriends.class);
        RecyclerView list = screen.findViewById(R.id.rvFriends);
        waitUntil("friends", () -> rowTexts(list, R.id.tvName).equals(Arrays.asList("Ali Yılmaz", "Elif Şahin")));

        row(list, R.id.tvName, "Ali Yılmaz").findViewById(R.id.ibAction).performClick();
        // After the looper runs, the dialog is attached. Calling setChecked on its Switch fires
        // the switch's change listener without a click.
        shadowOf(Looper.getMainLooper()).idle();
        ((Switch) dialog(screen, FriendSettingsBottomDialog.class).getView().findViewById(R.id.switchBlock)).setChecked(true);

        waitUntil("Ali gone", () -> rowTexts(list, R.id.tvName).equals(Collections.singletonList("Elif Şahin")));
        assertTrue(hasRow("blocks", "userId", "2", "blockedId", "1"));

        // Logging in as user 1 shows the block works in the other direction too: user 2 no longer
        // appears in user 1's friend list.
        logIn("1");
        MainFriends alis = open(MainFriends.class);
        waitUntil("Ali's empty list", () -> shown(alis.findViewById(R.id.layFalse)));
    }

    /**
     * User 1's friend settings list has four rows. The request badge reads 1, turning on the
     * hide-profile switch stores settingId 4 with value 1, and two rows start the requests and
     * blocked-users screens.
     */
    @Test
    public void settingsListToggleAndLinks() throws Exception {
        logIn("1");
        FriendSettingsActivity screen = open(FriendSettingsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvSettings);
        // rowTexts lays the list out 4000 px tall, which leaves room for all four rows to be
        // bound.
        waitUntil("settings", () -> rowTexts(list, R.id.textView).size() == 4);
        assertEquals("1", ((TextView) row(list, R.id.textView, "Arkadaşlık istekleri")
                .findViewById(R.id.tvBadgeCount)).getText().toString());

        Switch hide = row(list, R.id.textView, "Profilimi gizle").findViewById(R.id.Switch);
        assertFalse(hide.isChecked());
        hide.setChecked(true);
        // Saving is asynchronous, so the test waits for the user_settings row instead of asserting
        // it at once.
        waitUntil("setting saved", () -> hasRow("user_settings", "userId", "1", "settingId", "4", "value", "1"));

        // getNextStartedActivity removes the intent it returns, so the second assertion sees only
        // the blocked-users start.
        row(list, R.id.textView, "Arkadaşlık istekleri").findViewById(R.id.llRootButton).performClick();
        assertEquals(FriendRequestsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        row(list, R.id.textView, "Engellenen kişiler").findViewById(R.id.llRootButton).performClick();
        assertEquals(BlockedUsersActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * User 1 accepts the request received from user 4, which creates a friends row with user 4 as
     * userId. On the second tab, user 1 then cancels the sent request to user 5, which deletes the
     * matching friend_requests row.
     */
    @Test
    public void acceptAReceivedRequestAndCancelASentOne() throws Exception {
        logIn("1");
        FriendRequestsActivity screen = open(FriendRequestsActivity.class);
        RecyclerView received = screen.findViewById(R.id.rvRequests);
        waitUntil("received", () -> rowTexts(received, R.id.tvName).equals(Collections.singletonList("Zeynep Arslan")));

        row(received, R.id.tvName, "Zeynep Arslan").findViewById(R.id.llAcceptButton).performClick();
        waitUntil("no more received", () -> shown(screen.findViewById(R.id.layFalse)));
        assertTrue(hasRow("friends", "userId", "4", "friendId", "1"));

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Both tabs live in one screen. The second tab's list is rvRequests1, so the wait includes
        // shown(sent) until the tab switch has made it visible.
        tabs.getTabAt(1).select();
        RecyclerView sent = screen.findViewById(R.id.rvRequests1);
        waitUntil("sent", () -> shown(sent) && rowTexts(sent, R.id.tvName).equals(Collections.singletonList("Emre Çelik")));
        row(sent, R.id.tvName, "Emre Çelik").findViewById(R.id.llCancelButton).performClick();
        // The same layFalse panel is expected again once the sent list is empty.
        waitUntil("cancelled", () -> shown(screen.findViewById(R.id.layFalse)));
        assertFalse(hasRow("friend_requests", "fromId", "1", "toId", "5"));
    }

    @Test
    public void unblockABlockedUser() throws Exception {
        // The block is inserted before logIn and open, so the blocked-users screen's first load
        // already includes user 6.
        backend.table("blocks").insert("userId", "1", "blockedId", "6", "date", "2026-12-05 10:00:00");
        logIn("1");
        BlockedUsersActivity screen = open(BlockedUsersActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvBlockedUsers);
        waitUntil("blocked", () -> rowTexts(list, R.id.tvName).equals(Collections.singletonList("Elif Şahin")));
        Switch on = row(list, R.id.tvName, "Elif Şahin").findViewById(R.id.Switch);
        assertTrue(on.isChecked());
        on.setChecked(false);
        waitUntil("none blocked", () -> shown(screen.findViewById(R.id.layFalse)));
        assertFalse(hasRow("blocks", "userId", "1", "blockedId", "6"));
    }

    /**
     * The search screen first offers user 1 a single person. With friend_requests cleared, the
     * gender filter and the name text each narrow the list. Sending a request through the
     * AddRequest dialog stores a waiting row with status 0.
     */
    @Test
    public void findPeopleByNameAndGenderAndSendARequest() throws Exception {
        logIn("1");
        FindFriendsActivity screen = open(FindFriendsActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvFriends);
        // Everyone but me, my friend Ayşe, Zeynep and Emre (requests waiting) and the guardian.
        waitUntil("all", () -> rowTexts(list, R.id.tvName).equals(Collections.singletonList("Elif Şahin")));

        // The rows are cleared after the first load, so users 4 and 5 can appear only once a
        // filter pick reloads the list.
        backend.table("friend_requests").clear();
        screen.findViewById(R.id.laySetting).performClick();
        pickFilter(2); // men
        waitUntil("men", () -> rowTexts(list, R.id.tvName).equals(Collections.singletonList("Emre Çelik")));
        ((TextView) screen.findViewById(R.id.etSearch)).setText("zey");
        // Running 200 ms of main-looper time lets the search text's posted work run. The result is
        // checked only after the women filter is picked, and that load applies both the text and
        // the gender.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        screen.findViewById(R.id.laySetting).performClick();
        pickFilter(1); // women
        waitUntil("Zeynep", () -> rowTexts(list, R.id.tvName).equals(Collections.singletonList("Zeynep Arslan")));

        // Idling after the click lets the AddRequest fragment attach before dialog() looks it up.
        row(list, R.id.tvName, "Zeynep Arslan").findViewById(R.id.ibAddFriend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(screen, AddRequest.class).getView().findViewById(R.id.llRemoveButton).performClick();
        waitUntil("request stored", () -> hasRow("friend_requests", "fromId", "1", "toId", "4", "status", "0"));
    }

    /**
     * User 4 sees three random people, two of them women after filtering. Sending a request to
     * user 6 through AddRequest2 stores that request, and user 6 is no longer offered.
     */
    @Test
    public void randomPeopleWithGenderAndSendARequest() throws Exception {
        logIn("4");
        RandomFriendActivity screen = open(RandomFriendActivity.class);
        RecyclerView grid = screen.findViewById(R.id.rvFriends);
        waitUntil("people", () -> rowTexts(grid, R.id.tvName).size() == 3);

        screen.findViewById(R.id.laySetting).performClick();
        pickFilter(1); // women
        // Filter results are matched by size and membership only; the order of the people is not
        // asserted.
        waitUntil("women", () -> rowTexts(grid, R.id.tvName).size() == 2);
        assertTrue(rowTexts(grid, R.id.tvName).containsAll(Arrays.asList("Ayşe Demir", "Elif Şahin")));

        row(grid, R.id.tvName, "Elif Şahin").findViewById(R.id.llRootButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog(screen, AddRequest2.class).getView().findViewById(R.id.llRemoveButton).performClick();
        waitUntil("Elif asked", () -> hasRow("friend_requests", "fromId", "4", "toId", "6"));
        // The grid is expected to reload after the request, leaving a single person.
        waitUntil("Elif no longer offered", () -> rowTexts(grid, R.id.tvName).equals(Collections.singletonList("Ayşe Demir")));
    }
}
