/*
 * Drives ShoppingHistory through its static start helpers, launching from a plain host activity
 * and then opening the queued Intent. For user 1 it adds a newer order beside the existing one and
 * checks the ordering and the order detail. For user 3 it checks that startParent shows only the
 * child's orders, and that the user's own empty history switches to the empty panel.
 */
package tr.brirovex.bilgepuan.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.menu.ShoppingHistory;
import tr.brirovex.bilgepuan.activities.menu.ShoppingHistoryData;

/** Order history and one order, for me and, from GuardianDetail, for a child. */
public class OrderHistoryTest extends MenuTestBase {

    @Test
    public void myOrdersListNewestFirstAndOneOpens() throws Exception {
        logIn("1");
        // Dated later than user 1's existing order, so it must come first in the list.
        backend.table("orders").insert("id", 2, "userId", "1", "date", "10.12.2026", "number", "BP100002",
                "total", "45", "status", "Hazırlanıyor", "payment", "4", "detail", "<p>Küçük Prens x1</p>");
        Activity caller = host();
        ShoppingHistory.start(caller);
        // start only queues an Intent on the caller; open builds the screen from it.
        ShoppingHistory screen = open(ShoppingHistory.class, shadowOf(caller).getNextStartedActivity());
        final RecyclerView list = screen.findViewById(R.id.rvOrders);
        waitUntil("orders", () -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("BP100002", ((TextView) first.findViewById(R.id.tvCode)).getText().toString());
        assertEquals("Hazırlanıyor", ((TextView) first.findViewById(R.id.tvStatu)).getText().toString());
        // A row's show button opens ShoppingHistoryData, which renders the order's detail HTML.
        first.findViewById(R.id.layShow).performClick();
        ShoppingHistoryData detail = open(ShoppingHistoryData.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("<p>Küçük Prens x1</p>", html((WebView) detail.findViewById(R.id.webView)));
    }

    @Test
    public void aGuardianSeesTheChildsOrdersAndAnEmptyHistoryShowsTheEmptyPanel() throws Exception {
        logIn("3");
        // The order belongs to user 2 while user 3 is logged in; it must appear only through
        // startParent.
        backend.table("orders").insert("id", 2, "userId", "2", "date", "11.12.2026", "number", "BP100009",
                "total", "90", "status", "Kargoda", "payment", "2", "detail", "<p>Satranç</p>");
        Activity caller = host();
        ShoppingHistory.startParent(caller, "2");
        ShoppingHistory child = open(ShoppingHistory.class, shadowOf(caller).getNextStartedActivity());
        final RecyclerView list = child.findViewById(R.id.rvOrders);
        waitUntil("child's orders", () -> count(list) == 1);
        assertEquals("BP100009", ((TextView) row(list, 0).findViewById(R.id.tvCode)).getText().toString());

        // Without startParent the list is for the logged-in user 3, who has no orders.
        ShoppingHistory.start(caller);
        final ShoppingHistory mine = open(ShoppingHistory.class, shadowOf(caller).getNextStartedActivity());
        waitUntil("empty panel", () -> mine.findViewById(R.id.layFalse).getVisibility() == View.VISIBLE);
        // The list panel is hidden while the empty panel shows.
        assertEquals(View.GONE, mine.findViewById(R.id.layTrue).getVisibility());
    }
}
