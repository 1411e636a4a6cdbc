/*
 * Tests what a guardian sees of their children and the menu of a child's histories, plus the empty
 * states a pupil gets on the same screens. A guardian reaches the children list from the home
 * screen's guardian entry. A child's row opens GuardianDetail, whose four menu entries each start
 * a history screen carrying the child's id as "extra.ChildId". The exam history started this way
 * is then opened to show that child's past exam.
 */
package tr.brirovex.bilgepuan.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.exam.ExamHistoryActivity;
import tr.brirovex.bilgepuan.activities.guardian.GuardianDetail;
import tr.brirovex.bilgepuan.activities.guardian.MainGuardian;
import tr.brirovex.bilgepuan.activities.menu.DuelloHistoryMenu;
import tr.brirovex.bilgepuan.activities.menu.ShoppingHistory;
import tr.brirovex.bilgepuan.activities.point.PointHistory;

/** A guardian's children and a child's menu of histories. */
public class GuardianTest extends ExamTestBase {

    @Test
    public void listsMyChildrenAndOpensAChildsHistories() throws Exception {
        // User 3 is the guardian; guardianEntryFromHome waits until layParent becomes visible
        // before tapping it.
        logIn("3");
        MainGuardian screen = open(MainGuardian.class, guardianEntryFromHome());
        RecyclerView children = screen.findViewById(R.id.rvMajor);
        waitUntil("children", () -> count(children) == 2);
        View ali = item(children, 0);
        assertEquals("Ali Yılmaz", ((TextView) ali.findViewById(R.id.tvName)).getText().toString());
        assertEquals("7. Sınıf", ((TextView) ali.findViewById(R.id.tvDetail)).getText().toString());

        ali.findViewById(R.id.row).performClick();
        GuardianDetail detail = open(GuardianDetail.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("Ali Yılmaz", bound(detail, "tvName"));
        RecyclerView menu = detail.findViewById(R.id.rvMajor);
        // Four entries are expected, in the order of the screens array below.
        waitUntil("child menu", () -> count(menu) == 4);
        Class<?>[] screens = {ExamHistoryActivity.class, ShoppingHistory.class, PointHistory.class, DuelloHistoryMenu.class};
        Intent examHistory = null;
        for (int i = 0; i < screens.length; i++) {
            item(menu, i).findViewById(R.id.row).performClick();
            // Each tap's Intent is taken off the queue before the next tap, so it is matched to
            // the right screen.
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The child's id is "1", the pupil whose exam history ExamTest checks.
            assertEquals("1", started.getStringExtra("extra.ChildId"));
            // Only the first entry's Intent, the exam history, is kept.
            examHistory = i == 0 ? started : examHistory;
        }

        ExamHistoryActivity history = open(ExamHistoryActivity.class, examHistory);
        RecyclerView exams = history.findViewById(R.id.rvExam1);
        // Opened for the child, the history shows the same single exam the pupil sees.
        waitUntil("child's exam history", () -> count(exams) == 1);
        assertEquals("Fen Bilimleri Denemesi", ((TextView) item(exams, 0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aPupilHasNoChildrenAndNoChildMenu() throws Exception {
        logIn("1");
        // A pupil has no guardian entry on the home screen, so MainGuardian is opened directly.
        MainGuardian screen = open(MainGuardian.class);
        waitUntil("empty children", () -> screen.findViewById(R.id.layFalse).getVisibility() == View.VISIBLE);
        // The screen shows layFalse and hides layTrue when the list is empty.
        assertEquals(View.GONE, screen.findViewById(R.id.layTrue).getVisibility());

        // With no child row to tap, the detail screen is started through its static start helper
        // for user 2.
        GuardianDetail.start(screen, "2", "Ayşe Demir", "", "");
        GuardianDetail detail = open(GuardianDetail.class, shadowOf(screen).getNextStartedActivity());
        waitUntil("empty menu", () -> detail.findViewById(R.id.layFalse).getVisibility() == View.VISIBLE);
        // For a user who is not that child's guardian, the menu adapter holds no entries and
        // layFalse is shown.
        assertEquals(0, count(detail.findViewById(R.id.rvMajor)));
    }
}
