/*
 * Reaches the games menu from the home grid and checks that each entry of its two title pages
 * starts the right screen. The games category is found by its seque value in home_categories, so
 * the test follows the table's row order. Swiping the title pager swaps the entry list from three
 * duel entries to four single-player ones. The opens helper taps entries in list order and takes
 * one started-activity intent per tap, so the screens must be given in the same order as the rows.
 */
package tr.brirovex.bilgepuan.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import tr.brirovex.bilgepuan.activities.games.CallDuello;
import tr.brirovex.bilgepuan.activities.games.DuelloHistory;
import tr.brirovex.bilgepuan.activities.games.DuelloRequest;
import tr.brirovex.bilgepuan.activities.games.FillTheBlackResult;
import tr.brirovex.bilgepuan.activities.games.FillTheBlankActivity;
import tr.brirovex.bilgepuan.activities.games.WordWatchActivity;
import tr.brirovex.bilgepuan.activities.games.WordWatchHistory;
import tr.brirovex.bilgepuan.activities.games.FirstGamesPages;

/** The games menu, from the home screen's games category. */
public class GamesMenuTest extends GamesTestBase {

    @Test
    public void homeGamesCategoryOpensTheMenuWhoseEntryOpensItsGame() throws Exception {
        logIn("1");
        MainActivity home = open(MainActivity.class);
        RecyclerView grid = home.findViewById(R.id.rvProducts);
        // The grid row of the games category is taken to be its index in home_categories, since
        // the grid shows that table's rows in order.
        int games = backend.table("home_categories").indexOf(backend.table("home_categories").find("seque", "SEGUEFORGAMESVIEW"));
        // The count must be strictly greater so that a row at index games exists.
        waitUntil("home categories", () -> count(grid) > games);
        row(grid, games).findViewById(R.id.row_grid).performClick();
        // peek leaves the intent queued, so next can still take it.
        waitUntil("games menu started", () -> shadowOf(home).peekNextStartedActivity() != null);

        FirstGamesPages menu = next(home, FirstGamesPages.class);
        RecyclerView entries = menu.findViewById(R.id.rvTitle);
        waitUntil("entries of the first title", () -> count(entries) == 3);
        assertEquals("Düelloya Davet Et", ((TextView) row(entries, 0).findViewById(R.id.tvName)).getText().toString());
        opens(menu, entries, CallDuello.class, DuelloRequest.class, DuelloHistory.class);

        HorizontalInfiniteCycleViewPager titles = menu.findViewById(R.id.viewPagerDuello);
        // Moving the pager one page on replaces the entries in the same list, hence the wait for
        // the count to become 4.
        titles.setCurrentItem(titles.getCurrentItem() + 1);
        waitUntil("entries of the second title", () -> count(entries) == 4);
        opens(menu, entries, FillTheBlankActivity.class, FillTheBlackResult.class, WordWatchActivity.class,
                WordWatchHistory.class);
    }

    /** Each entry, tapped in turn, opens its screen. */
    private static void opens(FirstGamesPages menu, RecyclerView entries, Class<?>... screens) {
        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity the current tap started; a tap that starts nothing makes the component lookup
        // fail.
        for (int i = 0; i < screens.length; i++) {
            row(entries, i).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
