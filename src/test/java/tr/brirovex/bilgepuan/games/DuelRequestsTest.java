/*
 * User 1's request list holds four duels, newest first: invitation 4, user 1's own waiting
 * challenge 3, finished duel 2 and invitation 1. The test declines, withdraws, accepts and deletes
 * through row buttons and checks each duel's stored status. It then starts the accepted duel and
 * checks the ids on the intent. Positions shift after the deletion, so the steps must run in this
 * order.
 */
package tr.brirovex.bilgepuan.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.games.DuelloRequest;
import tr.brirovex.bilgepuan.activities.games.StartDuello;
import tr.brirovex.bilgepuan.backend.Row;

/** My duel requests. */
public class DuelRequestsTest extends GamesTestBase {

    @Test
    public void declineWithdrawAcceptDeleteAndStart() throws Exception {
        logIn("1");
        // Ali's own waiting challenge (3) and one more invitation to him (4), besides the data's
        // invitation (1) and finished duel (2); the list shows the newest first.
        backend.table("duels").insert("id", 3, "senderId", 1, "receiverId", 2, "subjectId", 1, "stake", 10, "status", 0);
        backend.table("duels").insert("id", 4, "senderId", 4, "receiverId", 1, "subjectId", 1, "stake", 10, "status", 0);
        DuelloRequest screen = open(DuelloRequest.class);
        RecyclerView list = screen.findViewById(R.id.rvDuelloRequest);
        waitUntil("requests", () -> count(list) == 4);

        // Position 0 is duel 4. Declining sets its status to 2 and keeps the row, so the later
        // positions stay the same.
        click(list, 0, R.id.cansel);
        waitUntil("declined", () -> status("4").equals("2"));
        // Withdrawing user 1's own challenge 3 sets its status to 4.
        click(list, 1, R.id.close);
        waitUntil("withdrawn", () -> status("3").equals("4"));
        // Position 3 is duel 1; accepting it sets status 1 and shows that row's start panel.
        click(list, 3, R.id.accept);
        waitUntil("accepted", () -> status("1").equals("1"));
        waitUntil("start shown", () -> row(list, 3).findViewById(R.id.layStart).getVisibility() == View.VISIBLE);
        // Deleting the finished duel leaves its table row in place with only senderDeleted set,
        // and the list shrinks to three.
        click(list, 2, R.id.imgClose);
        waitUntil("finished duel deleted from the list", () -> count(list) == 3);
        assertEquals("1", backend.table("duels").find("id", "2").get("senderDeleted"));

        // Once duel 2 is gone from the list, duel 1 moves up to position 2.
        click(list, 2, R.id.start);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartDuello.class.getName(), play.getComponent().getClassName());
        assertEquals("1", play.getStringExtra("extra.DuelloId"));
        // SubjectId 2 is duel 1's subject in the data.
        assertEquals("2", play.getStringExtra("extra.SubjectId"));
    }

    /**
     * Asserts the button is visible before clicking, because performClick would also fire on a
     * hidden view.
     */
    private static void click(RecyclerView list, int position, int id) {
        View button = row(list, position).findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
    }

    /**
     * A missing duel makes find return null and this line throw.
     */
    private static String status(String duelId) {
        Row duel = backend.table("duels").find("id", duelId);
        return duel.get("status");
    }
}
