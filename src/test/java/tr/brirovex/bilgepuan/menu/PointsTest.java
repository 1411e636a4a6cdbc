/*
 * Exercises the points area as user 1 or 2 against the backend tables. MainPoint's four tabs are
 * switched by tapping rows of its title list, and each tab's content is awaited before it is read.
 * History screens are reached either by tapping MainPoint's history buttons or through their
 * static start helpers on a host activity. Several checks reuse the same totals, 250 for user 1
 * and 480 for user 2, so a change to the seeded points shows up in more than one test. Every list
 * check waits on the adapter's item count before reading rows, because the data arrives
 * asynchronously.
 */
package tr.brirovex.bilgepuan.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.basket.ProductDetail;
import tr.brirovex.bilgepuan.activities.point.MainPoint;
import tr.brirovex.bilgepuan.activities.point.OfferHistory;
import tr.brirovex.bilgepuan.activities.point.PointHistory;
import tr.brirovex.bilgepuan.activities.point.TargetHistory;

/**
 * The points screen's tabs; point history with its type toggle, for me and
 * for a child; target history; offer history.
 */
public class PointsTest extends MenuTestBase {

    /**
     * Reads a TextView's text by id under any view, whether the screen root or a single row.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tab(MainPoint screen, int position) {
        // Each tab is a row of the rvTitle list; tapping the row's inner view switches the visible
        // panel.
        row((RecyclerView) screen.findViewById(R.id.rvTitle), position).findViewById(R.id.row).performClick();
    }

    @Test
    public void pointTabsShowTotalTargetCertificateAndBooks() throws Exception {
        logIn("1");
        final MainPoint screen = open(MainPoint.class);
        final View root = screen.getWindow().getDecorView();
        waitUntil("total", () -> "250".equals(text(root, R.id.tvPoint)));
        assertEquals(4, count((RecyclerView) screen.findViewById(R.id.rvTitle)));

        tab(screen, 1);
        waitUntil("target", () -> "2. dönem".equals(text(root, R.id.tvTarget2)));
        assertEquals("200", text(root, R.id.tvTarget6));
        assertEquals("Kitap Kurdu", text(root, R.id.tvTarget7));
        // The target panel must be visible, not only filled.
        ViewGroup panel = screen.findViewById(R.id.layTwo);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // each value stands right under its title: point target, then certificate target
        assertEquals(panel.indexOfChild(root.findViewById(R.id.tvTarget4)) + 1, panel.indexOfChild(root.findViewById(R.id.tvTarget6)));
        assertEquals(panel.indexOfChild(root.findViewById(R.id.tvTarget5)) + 1, panel.indexOfChild(root.findViewById(R.id.tvTarget7)));

        tab(screen, 2);
        waitUntil("certificate", () -> "Sertifikam".equals(text(root, R.id.tvSertifikaTitle)));
        // The certificate HTML comes from the backend and must contain the phrase beş kitap.
        assertTrue(shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("beş kitap"));
        assertTrue(screen.findViewById(R.id.tvSertifikaTitle).isShown());

        tab(screen, 3);
        final RecyclerView books = screen.findViewById(R.id.rvBook);
        waitUntil("books", () -> count(books) == 2);
        assertTrue(books.isShown());
        // Tapping buy on the second book opens ProductDetail with that book's id in extra.Id.
        row(books, 1).findViewById(R.id.layBuy).performClick();
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetail.class.getName(), product.getComponent().getClassName());
        assertEquals("104", product.getStringExtra("extra.Id"));
    }

    @Test
    public void withoutRecommendationsTheEmptyPanelShows() throws Exception {
        logIn("2");
        // Marks every offer of user 2 as not current, leaving no books for the fourth tab.
        backend.table("offers").update("userId", "2", "current", "0");
        MainPoint screen = open(MainPoint.class);
        final View root = screen.getWindow().getDecorView();
        waitUntil("total", () -> "480".equals(text(root, R.id.tvPoint)));
        tab(screen, 3);
        final View empty = screen.findViewById(R.id.layNull);
        final View books = screen.findViewById(R.id.rvBook);
        // Both conditions are awaited together because the panels switch only once the reply
        // arrives.
        waitUntil("empty panel", () -> empty.getVisibility() == View.VISIBLE && books.getVisibility() == View.GONE);
    }

    @Test
    public void pointHistoryTogglesBetweenEarnedAndSpent() throws Exception {
        logIn("1");
        MainPoint main = open(MainPoint.class);
        // The first history button opens PointHistory, which starts with earned points.
        main.findViewById(R.id.layHis1).performClick();
        PointHistory screen = open(PointHistory.class, shadowOf(main).getNextStartedActivity());
        final RecyclerView list = screen.findViewById(R.id.rvPoint);
        waitUntil("earned", () -> count(list) == 3);
        assertEquals("250", text(screen.getWindow().getDecorView(), R.id.tvMyPoint));
        // The second toggle shows spent points: one entry for user 1.
        screen.findViewById(R.id.lay2).performClick();
        waitUntil("spent", () -> count(list) == 1);
        assertEquals("Kalem Seti (12 renk)", text(row(list, 0), R.id.tvName));
        assertEquals("35", text(row(list, 0), R.id.tvPoint));
    }

    @Test
    public void aGuardianSeesTheChildsPointHistory() throws Exception {
        logIn("3");
        Activity caller = host();
        // startParent targets user 2's history while user 3 is logged in; the total must match
        // user 2's own MainPoint total of 480.
        PointHistory.startParent(caller, "2");
        PointHistory screen = open(PointHistory.class, shadowOf(caller).getNextStartedActivity());
        final View root = screen.getWindow().getDecorView();
        waitUntil("child's total", () -> "480".equals(text(root, R.id.tvMyPoint)));
        assertEquals(2, count((RecyclerView) screen.findViewById(R.id.rvPoint)));
    }

    @Test
    public void targetHistoryShowsEachPeriodWithItsStatus() throws Exception {
        logIn("1");
        Activity caller = host();
        // Passes the current total of 250 to the screen.
        TargetHistory.start(caller, "250");
        TargetHistory screen = open(TargetHistory.class, shadowOf(caller).getNextStartedActivity());
        final RecyclerView list = screen.findViewById(R.id.rvPoint);
        waitUntil("targets", () -> count(list) == 2);
        assertEquals("1. dönem", text(row(list, 0), R.id.tvTargetPeriodName));
        // Period rows come in order, with their status text in the English set up by the base
        // class.
        assertEquals("In progress", text(row(list, 0), R.id.tvTargetStatus));
        assertEquals("Reached", text(row(list, 1), R.id.tvTargetStatus));

        // Points earned in the first period and its certificate reach that target too.
        backend.table("point_history").insert("id", 7, "userId", "1", "type", "0", "point", "30",
                "name", "Sınav", "date", "20.10.2026", "image", "exam.png");
        backend.table("certificates").insert("id", 2, "userId", "1", "title", "Sertifikam", "name", "Okuma Yıldızı");
        // Reopened with a bare Intent that has no extras, unlike the earlier call through start;
        // the first period must now read Reached.
        TargetHistory again = open(TargetHistory.class, new Intent(app(), TargetHistory.class));
        final RecyclerView list2 = again.findViewById(R.id.rvPoint);
        waitUntil("targets again", () -> count(list2) == 2);
        assertEquals("Reached", text(row(list2, 0), R.id.tvTargetStatus));
    }

    @Test
    public void offerHistoryListsEveryRecommendedBook() throws Exception {
        logIn("1");
        MainPoint main = open(MainPoint.class);
        main.findViewById(R.id.layHis4).performClick();
        OfferHistory screen = open(OfferHistory.class, shadowOf(main).getNextStartedActivity());
        final RecyclerView list = screen.findViewById(R.id.rvPoint);
        // Three rows, one more than the books tab shows for the same user.
        waitUntil("offers", () -> count(list) == 3);
        assertEquals("Küçük Prens", text(row(list, 0), R.id.txtTitle));
    }
}
