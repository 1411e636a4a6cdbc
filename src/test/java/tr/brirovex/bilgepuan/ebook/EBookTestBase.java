package tr.brirovex.bilgepuan.ebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.R;

/** Helpers of the e-book tests: a logged-in user, opening screens, reading grid cells. */
public abstract class EBookTestBase extends BaseAppTest {

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The cell at the position, after a layout pass. */
    protected static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String title(RecyclerView list, int position) {
        return ((TextView) cell(list, position).findViewById(R.id.txtTitle)).getText().toString();
    }
}
