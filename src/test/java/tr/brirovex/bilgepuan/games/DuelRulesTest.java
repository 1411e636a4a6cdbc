/*
 * Checks the duel rules. A time-out stores an empty wrong answer, a right swipe on a flash card
 * stores "Hatırladım" as right and a left swipe stores "Hatırlamadım" as wrong, and a player who
 * finishes first sees a waiting message while the duel stays at status 1. A stake above one's
 * points hides accept or is refused with a toast, and empty request and history lists show their
 * layFalse panel.
 */
package tr.brirovex.bilgepuan.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.games.CallDuelloPerson;
import tr.brirovex.bilgepuan.activities.games.DuelloHistory;
import tr.brirovex.bilgepuan.activities.games.DuelloRequest;
import tr.brirovex.bilgepuan.activities.games.StartDuello;
import tr.brirovex.bilgepuan.backend.Row;
import tr.brirovex.bilgepuan.cardstack.CardStack;
import tr.brirovex.bilgepuan.extras.ClearableEditText;

/** The rules the duels rest on: time-outs, flash-card swipes, waiting for the opponent, stakes, empty lists. */
public class DuelRulesTest extends GamesTestBase {

    @Test
    public void timeOutCountsEmptySwipeRightRemembersLeftNotAndTheOpponentIsAwaited() throws Exception {
        logIn("1");
        // Status 1 makes duel 1 playable; with subject 2 it has four questions.
        backend.table("duels").find("id", "1").set("status", "1");
        StartDuello duel = open(StartDuello.class, new Intent(app(), StartDuello.class)
                .putExtra("extra.DuelloId", "1").putExtra("extra.SubjectId", "2"));
        TextView number = duel.findViewById(R.id.tvCount);
        waitUntil("question 1", () -> number.getText().toString().equals("1/4"));
        // 22 seconds run the first question's timer out without any answer being given.
        idle(22000);
        waitUntil("question 2 after the time ran out", () -> number.getText().toString().equals("2/4"));
        EditText typed = duel.findViewById(R.id.editMyAnswer);
        typed.setText("BOOK");
        typed.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));

        waitUntil("word card", () -> number.getText().toString().equals("3/4"));
        CardStack cards = duel.findViewById(R.id.container);
        // A 400 px drag to the right counts as remembered.
        swipe(cards, 400);
        waitUntil("image card", () -> number.getText().toString().equals("4/4"));
        assertEquals(1, cards.getChildCount());
        // The last card left is the image card, whose img_side view is visible.
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.img_side).getVisibility());
        swipe(cards, -400);

        // The null check avoids a NullPointerException before any dialog has been shown.
        waitUntil("result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.web) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(html((WebView) result.findViewById(R.id.web)).contains("Rakibinizin bitirmesi bekleniyor"));
        // Each row is written as answer|right, joined with spaces; the timed-out answer is empty,
        // so the string starts with "|0".
        assertEquals("|0 BOOK|1 Hatırladım|1 Hatırlamadım|0", answers());
        // With only user 1's answers stored, the status stays 1 and user 1's points stay at 250.
        assertEquals("1", backend.table("duels").find("id", "1").get("status"));
        assertEquals(250, backend.table("users").find("id", "1").getInt("points"));
    }

    @Test
    public void stakesAboveOnesPointsAreRefusedAndEmptyListsShowTheirEmptyPanel() throws Exception {
        // Inserted before logIn so user 5's request screen loads it; the stake of 100 is expected
        // to exceed user 5's points.
        backend.table("duels").insert("id", 3, "senderId", 2, "receiverId", 5, "subjectId", 1, "stake", 100, "status", 0);
        logIn("5");
        DuelloRequest requests = open(DuelloRequest.class);
        RecyclerView list = requests.findViewById(R.id.rvDuelloRequest);
        waitUntil("invitation", () -> count(list) == 1);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.accept).getVisibility());
        // isShown also requires every parent to be visible, so decline stays available while
        // accept is GONE.
        assertTrue(row(list, 0).findViewById(R.id.cansel).isShown());

        logIn("4");
        DuelloRequest none = open(DuelloRequest.class);
        waitUntil("no requests", () -> none.findViewById(R.id.layFalse).getVisibility() == View.VISIBLE);
        DuelloHistory noHistory = open(DuelloHistory.class);
        waitUntil("no history", () -> noHistory.findViewById(R.id.layFalse).getVisibility() == View.VISIBLE);

        logIn("1");
        CallDuelloPerson persons = open(CallDuelloPerson.class, new Intent(app(), CallDuelloPerson.class)
                .putExtra("extra.Name", "Matematik").putExtra("extra.Id", "1"));
        RecyclerView grid = persons.findViewById(R.id.rvTitle);
        waitUntil("opponents", () -> count(grid) > 0);
        ((ClearableEditText) persons.findViewById(R.id.etSearch)).setText("ayş");
        waitUntil("Ayşe", () -> count(grid) == 1);
        row(grid, 0).findViewById(R.id.row).performClick();
        Dialog stake = ShadowDialog.getLatestDialog();
        ((EditText) stake.findViewById(R.id.editText)).setText("300");
        stake.findViewById(R.id.llRemoveButton).performClick();
        // The screen starts another activity even after a refusal, and that start is what the test
        // waits for before reading the toast.
        waitUntil("reply", () -> shadowOf(persons).peekNextStartedActivity() != null);
        assertEquals("Bu kadar puanınız yok.", ShadowToast.getTextOfLatestToast());
        // Three rows are the two from the data plus duel 3 inserted above, so the refused stake
        // added none.
        assertEquals(3, backend.table("duels").size());
    }

    /**
     * Sends down, move and up events with one shared down time: the down at the centre and the
     * other two dx pixels to the side, all 10 px above centre. Idling 500 ms then lets the swipe
     * finish.
     */
    private static void swipe(CardStack cards, float dx) {
        float x = cards.getWidth() / 2f, y = cards.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float at = action == MotionEvent.ACTION_DOWN ? x : x + dx;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at, y - 10, 0);
            cards.dispatchTouchEvent(event);
            // Returns the event to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
        idle(500);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String answers() {
        StringBuilder s = new StringBuilder();
        // Rows come out in table order, which for duel 1 is the order the questions were answered.
        for (Row a : backend.table("duel_answers").findAll(a -> a.get("duelId").equals("1"))) {
            s.append(s.length() > 0 ? " " : "").append(a.get("answer")).append('|').append(a.get("right"));
        }
        return s.toString();
    }
}
