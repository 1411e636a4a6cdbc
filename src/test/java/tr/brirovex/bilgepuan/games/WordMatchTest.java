/*
 * Plays the word-matching game by dragging rows of the first list with synthetic touch events,
 * then checks the result dialog, the points, the history row and its detail. Dragging needs real
 * view positions, so every gesture step is followed by advancing the main looper, which lets the
 * list lay out and move rows before the next event. All events of one gesture share one down time,
 * which ties the down, move and up events into a single drag.
 */
package tr.brirovex.bilgepuan.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.games.FillDetail;
import tr.brirovex.bilgepuan.activities.games.WordWatchActivity;
import tr.brirovex.bilgepuan.activities.games.WordWatchHistory;

/** Word matching by dragging, its history and one entry. */
public class WordMatchTest extends GamesTestBase {

    @Test
    public void dragTheFirstListIntoPlaceSendAndFindItInTheHistory() throws Exception {
        logIn("1");
        WordWatchActivity game = open(WordWatchActivity.class);
        RecyclerView list1 = game.findViewById(R.id.rvOption);
        RecyclerView list2 = game.findViewById(R.id.rvOption1);
        // Both lists must hold their four words before layout, or the holders the drag reads would
        // be missing.
        waitUntil("word lists", () -> count(list1) == 4 && count(list2) == 4);
        layOut();
        // list 2 comes sorted (elma, ev, kitap, su): "house" goes up one row to meet "ev".
        drag(list1, 2, -1);
        // After the move, "house" sits in row 1, level with "ev".
        assertEquals("house", word(list1, 1));
        game.findViewById(R.id.btnSend).performClick();

        waitUntil("result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.web) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // All four pairs now line up, so the result reports 4/4; 270 points is 20 more than the
        // 250 that user 1 keeps after a wrong fill-the-blank answer.
        assertTrue(html((WebView) result.findViewById(R.id.web)).contains("Doğru eşleşme: 4/4"));
        assertEquals(270, backend.table("users").find("id", "1").getInt("points"));

        WordWatchHistory history = open(WordWatchHistory.class);
        RecyclerView rows = history.findViewById(R.id.rvResult);
        waitUntil("history", () -> count(rows) == 1);
        assertEquals("4/4", ((TextView) row(rows, 0).findViewById(R.id.tvStatus)).getText().toString());
        row(rows, 0).findViewById(R.id.row).performClick();
        FillDetail entry = next(history, FillDetail.class);
        // The entry lists each pair as "word - match".
        assertTrue(html((WebView) entry.findViewById(R.id.web)).contains("<li>house - ev</li>"));
    }

    /** Presses the row's handle and moves it the given number of rows, as a finger would. */
    private static void drag(RecyclerView list, int position, int rows) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View handle = row.findViewById(R.id.tvWordHandle);
        // The handle's left and top are relative to its parent, so the row's position is added to
        // give the handle's centre in the list's coordinates, where the events are dispatched.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            // The finger moves in ten equal steps up to 1.3 row heights; with rows -1 and a 100 px
            // row, each step goes 13 px up, ending 130 px above the start.
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + rows * row.getHeight() * 1.3f * i / steps);
            layOut();
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + rows * row.getHeight() * 1.3f);
        layOut();
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        // Each event carries the gesture's shared down time and the current uptime as its event
        // time.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        // recycle returns the event to the pool once the list has handled it.
        event.recycle();
    }

    private static void layOut() {
        // Advances the main looper clock by 50 ms, running the layout passes and delayed messages
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String word(RecyclerView list, int position) {
        // Reads the word shown by the holder at the position; if that row is not laid out the
        // holder is null and this fails.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvWord)).getText().toString();
    }
}
