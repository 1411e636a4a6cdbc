/*
 * Checks duel history from two entry points. User 1's history lists one finished duel, whose
 * detail screen shows the sender's figures and switches to the receiver's on imgPlayer2. User 2
 * reaches a history through DuelloHistoryMenu. Guardian user 3 opens child 1's history from the
 * guardian menu, and the child id is carried on to the detail screen.
 */
package tr.brirovex.bilgepuan.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.games.DuelloHistory;
import tr.brirovex.bilgepuan.activities.games.DuelloHistoryDetail;
import tr.brirovex.bilgepuan.activities.guardian.GuardianDetail;
import tr.brirovex.bilgepuan.activities.menu.DuelloHistoryMenu;

/** Duel history and one duel's figures, and the menu's duel history. */
public class DuelHistoryTest extends GamesTestBase {

    @Test
    public void historyListsTheFinishedDuelAndShowsEachPlayersFigures() throws Exception {
        logIn("1");
        DuelloHistory history = open(DuelloHistory.class);
        RecyclerView list = history.findViewById(R.id.rvDuelloHistory);
        waitUntil("history", () -> count(list) == 1);
        // The result text pairs the two sides' figures, 5 and 3; the detail's first cell shows 5
        // for the sender and 3 for the receiver.
        assertEquals("5 - 3", text(row(list, 0), R.id.tvDuelloResult));
        row(list, 0).findViewById(R.id.row).performClick();

        DuelloHistoryDetail detail = next(history, DuelloHistoryDetail.class);
        RecyclerView cells = detail.findViewById(R.id.rvDetail);
        TextView result = detail.findViewById(R.id.tvDuelloResult);
        waitUntil("sender's figures", () -> result.getText().toString().equals("Ali Yılmaz: Kazandı"));
        assertEquals("5", text(row(cells, 0), R.id.tvValues));
        assertEquals("+30", text(row(cells, 4), R.id.tvValues));
        // The same cells and result text are reused for the second player, so the test reads them
        // again after the tap.
        detail.findViewById(R.id.imgPlayer2).performClick();
        waitUntil("receiver's figures", () -> result.getText().toString().equals("Ayşe Demir: Kaybetti"));
        assertEquals("3", text(row(cells, 0), R.id.tvValues));
        assertEquals("1", text(row(cells, 2), R.id.tvValues));
    }

    @Test
    public void menuHistoryForMeAndFromTheGuardianPageForAChild() throws Exception {
        logIn("2");
        // A plain Activity serves as the caller so that the intents started by the static start
        // methods can be read from its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DuelloHistoryMenu.start(caller);
        DuelloHistoryMenu mine = next(caller, DuelloHistoryMenu.class);
        RecyclerView list = mine.findViewById(R.id.rvDuelloHistory);
        waitUntil("my history", () -> count(list) == 1);

        logIn("3");
        GuardianDetail.start(caller, "1", "Ali Yılmaz", backend.fileUrl("avatar1.png"), "7. Sınıf");
        GuardianDetail child = next(caller, GuardianDetail.class);
        RecyclerView menu = child.findViewById(R.id.rvMajor);
        // The row's index in guardian_menu is used as its position in rvMajor, so the test relies
        // on the menu showing table rows in table order.
        int duels = backend.table("guardian_menu").indexOf(backend.table("guardian_menu").find("seque", "PRESENTMODALFORDUELHISTORYVIEW"));
        // Waiting until the count is greater than that index ensures the row at that position is
        // bound before it is clicked.
        waitUntil("guardian menu", () -> count(menu) > duels);
        row(menu, duels).findViewById(R.id.row).performClick();

        DuelloHistoryMenu childs = next(child, DuelloHistoryMenu.class);
        RecyclerView childList = childs.findViewById(R.id.rvDuelloHistory);
        waitUntil("the child's history", () -> count(childList) == 1);
        row(childList, 0).findViewById(R.id.row).performClick();
        DuelloHistoryDetail detail = next(childs, DuelloHistoryDetail.class);
        // The child id given to GuardianDetail is passed through the history menu to the detail
        // screen under extra.ChildId.
        assertEquals("1", detail.getIntent().getStringExtra("extra.ChildId"));
        TextView result = detail.findViewById(R.id.tvDuelloResult);
        waitUntil("figures", () -> result.getText().toString().equals("Ali Yılmaz: Kazandı"));
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
