package tr.brirovex.bilgepuan.store;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.backend.Table;

/** What the store tests share: a logged-in pupil, opening screens, rows of lists, the basket. */
abstract class StoreTestSupport extends BaseAppTest {

    /** Opens home and taps the category with the given menu code, as a user reaches the screen. */
    static <T extends Activity> T fromHome(String menuCode, Class<T> screen) throws InterruptedException {
        MainActivity home = open(MainActivity.class);
        Table categories = backend.table("home_categories");
        waitUntil("home categories", () -> count(home, R.id.rvProducts) == categories.size());
        row(home, R.id.rvProducts, categories.indexOf(categories.find("seque", menuCode)))
                .findViewById(R.id.row_grid).performClick();
        return next(home, screen);
    }

    static int count(Activity a, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The view of one row of a list, scrolled to and laid out. */
    static View row(Activity a, int recyclerId, int position) {
        RecyclerView list = a.findViewById(recyclerId);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Puts a product into user 1's basket in the stand-in. */
    static void inBasket(String productId, String salesType) {
        backend.table("cart").insert("id", backend.nextId("cart"), "userId", "1", "productId", productId,
                "salesType", salesType, "quantity", "1");
    }
}
