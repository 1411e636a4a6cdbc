package tr.brirovex.bilgepuan.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.backend.Table;

/** Shared steps of the exam, ranking, guardian and agenda tests. */
abstract class ExamTestBase extends BaseAppTest {

    /** Opens the home screen and taps the category with this menu code; returns the Intent it starts. */
    static Intent fromHome(String seque) throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.rvProducts);
        Table categories = backend.table("home_categories");
        waitUntil("home categories", () -> count(grid) == categories.size());
        item(grid, categories.indexOf(categories.find("seque", seque))).findViewById(R.id.row_grid).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the home screen and taps the guardian entry, shown to guardians; returns the Intent it starts. */
    static Intent guardianEntryFromHome() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View entry = home.findViewById(R.id.layParent);
        waitUntil("guardian entry", () -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** Starts the screen from the Intent that was started, which must be for that screen. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent.getComponent() != null && !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the view the screen bound (ButterKnife) under that field name. */
    static String bound(Object screen, String field) {
        return ((TextView) ReflectionHelpers.getField(screen, field)).getText().toString();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The item view at the position, after a layout pass of the list. */
    static View item(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no holder " + position + " children=" + list.getChildCount() + " h=" + list.getHeight()
                    + " lm=" + list.getLayoutManager() + " count=" + count(list) + " layoutReq=" + list.isLayoutRequested());
        }
        return holder.itemView;
    }
}
