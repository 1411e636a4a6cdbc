/*
 * Tests the ranking screen reached from the home category "SEGUFORMAJORSVIEW". The first test
 * checks the first row of the list, the logged-in user's own rank in the header, and the rules
 * screen behind layInfo. The second sends a friend request from another user's row through the
 * AddRequest sheet. It then checks the stored request row and the confirmation toast.
 */
package tr.brirovex.bilgepuan.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.major.MainMajor;
import tr.brirovex.bilgepuan.activities.major.MajorInfo;
import tr.brirovex.bilgepuan.dialog.AddRequest;

/** The ranking with my own rank, its rules, and a friend request from it. */
public class MajorTest extends ExamTestBase {

    /**
     * Logs in user 1, opens the ranking from the home screen and waits for all five rows.
     */
    private MainMajor openRanking() throws Exception {
        logIn("1");
        MainMajor screen = open(MainMajor.class, fromHome("SEGUFORMAJORSVIEW"));
        waitUntil("ranking", () -> count(screen.findViewById(R.id.rvMajor)) == 5);
        return screen;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRankingWithMyOwnRankAndItsRules() throws Exception {
        MainMajor screen = openRanking();
        RecyclerView list = screen.findViewById(R.id.rvMajor);
        // Position 0 holds the top of the ranking.
        assertEquals("Ayşe Demir", text(item(list, 0), R.id.tvName));
        assertEquals("480", text(item(list, 0), R.id.tvCount1));
        // The header fields are ButterKnife bindings, so they are read by field name; user 1 is
        // shown at rank 3.
        assertEquals("3", bound(screen, "tvNumber"));
        assertEquals("Ali Yılmaz", bound(screen, "tvName"));
        assertEquals("İstanbul", bound(screen, "tvCity"));
        assertEquals("250", bound(screen, "tvCount1"));
        assertEquals("2", bound(screen, "tvCount2"));
        assertEquals("Puanına göre genel sıralama", bound(screen, "tvInfo"));

        screen.findViewById(R.id.layInfo).performClick();
        MajorInfo rules = open(MajorInfo.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("Tamam", bound(rules, "btnClose"));
        // The rules are HTML loaded into the WebView.
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("Sıralama kuralları"));
    }

    @Test
    public void sendsAFriendRequestFromTheRankingThatTheOtherUserReceives() throws Exception {
        MainMajor screen = openRanking();
        RecyclerView list = screen.findViewById(R.id.rvMajor);
        // Rank 3 is adapter position 2, and the user's own row hides layAdd.
        assertEquals(View.GONE, item(list, 2).findViewById(R.id.layAdd).getVisibility()); // my own row
        View elif = item(list, 1);
        assertEquals("Elif Şahin", text(elif, R.id.tvName));

        elif.findViewById(R.id.layAdd).performClick();
        // Idling the main looper lets the sheet's fragment transaction run before the fragments
        // are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AddRequest sheet = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Keeps the last AddRequest found among the screen's fragments.
            sheet = fragment instanceof AddRequest ? (AddRequest) fragment : sheet;
        }
        assertNotNull(sheet);
        assertEquals("Elif Şahin", text(sheet.getView(), R.id.tvName));
        // The sheet's llRemoveButton is the one that sends the request.
        sheet.getView().findViewById(R.id.llRemoveButton).performClick();

        // The request is stored from user 1 to user 6 with status "0".
        waitUntil("request kept", () -> backend.table("friend_requests").find(r -> r.get("fromId").equals("1")
                && r.get("toId").equals("6") && r.get("status").equals("0")) != null);
        waitUntil("toast", () -> "Arkadaşlık isteğiniz gönderildi.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
