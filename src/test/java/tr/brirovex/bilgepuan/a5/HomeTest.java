package tr.brirovex.bilgepuan.a5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tr.brirovex.bilgepuan.App;
import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.account.LoginChoseActivity;
import tr.brirovex.bilgepuan.backend.Row;
import tr.brirovex.bilgepuan.manager.api.model.User;

public class HomeTest extends BaseAppTest {

    /** Stores the user as log-in saves it (the login reply's 8 fields). */
    static void logIn(String id) {
        Row row = backend.table("users").find("id", id);
        User user = new User();
        user.setId(id);
        user.setName(row.get("name"));
        user.setSurname(row.get("surname"));
        user.setEmail(row.get("email"));
        user.setPhoto(backend.fileUrl(row.get("photo")));
        user.setMobile(row.get("mobile"));
        user.setGender(row.get("gender"));
        user.setDateofbirth(row.get("birthday"));
        ((App) RuntimeEnvironment.getApplication()).getPreferencesHelper().saveUser(user);
    }

    /** Opens the home screen and waits until the category grid shows the stand-in's rows. */
    static MainActivity openHome() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvProducts);
        int count = backend.table("home_categories").size();
        waitUntil("category grid", () -> grid.getAdapter().getItemCount() == count);
        return activity;
    }

    /** The row view at the position, scrolled into view as a user would. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeShowsCategoriesAndSliderAndLoggedOutTapOpensLoginChoice() throws Exception {
        MainActivity activity = openHome();
        RecyclerView grid = activity.findViewById(R.id.rvProducts);
        TextView firstTitle = row(grid, 0).findViewById(R.id.txt_main_grid_title);
        assertEquals(backend.table("home_categories").get(0).get("title"), firstTitle.getText().toString());
        ViewPager slider = activity.findViewById(R.id.viewPager);
        assertEquals(backend.table("home_slider").size(), slider.getAdapter().getCount());

        row(grid, 0).findViewById(R.id.row_grid).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginChoseActivity.class.getName(), next.getComponent().getClassName());
    }
}
