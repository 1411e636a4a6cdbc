/*
 * Opens the notifications screen through the home screen and checks loading, refresh and removal
 * for user "1" and the empty state for user "3". openFromHome builds the screen from the intent
 * that the home screen's tap started, so the screen gets the same extras as in the app. Expected
 * counts come from the notifications table filtered by userId.
 */
package tr.brirovex.bilgepuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.NotificationsActivity;
import tr.brirovex.bilgepuan.backend.Table;

/** The notifications screen, opened from the home screen. */
public class NotificationsTest extends BaseAppTest {

    private static NotificationsActivity openFromHome() throws InterruptedException {
        MainActivity home = HomeTest.openHome();
        home.findViewById(R.id.layArkadas).performClick();
        return Robolectric.buildActivity(NotificationsActivity.class, HomeTest.nextStarted(home)).setup().get();
    }

    @Test
    public void listsRefreshesAndDeletesInEditMode() throws Exception {
        HomeTest.logIn("1");
        NotificationsActivity screen = openFromHome();
        ListView list = screen.findViewById(R.id.lvNotifications);
        Table notifications = backend.table("notifications");
        // The list must match the number of user 1's rows, and its first row must show
        // notification 3.
        waitUntil("notifications", () -> list.getAdapter().getCount() == notifications.findAll("userId", "1").size());
        assertEquals(notifications.find("id", "3").get("title"),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvText)).getText().toString());

        // The row goes straight into the table, so only the explicit refresh below brings it onto
        // the screen.
        notifications.insert("id", 9, "userId", "1", "title", "Düello daveti", "text", "Ayşe seni düelloya çağırdı.",
                "date", "17.12.2026", "image", "avatar2.png", "color", "9C27B0");
        screen.onRefresh();
        // User 1 had three rows, so there are four after the refresh.
        waitUntil("refreshed list", () -> list.getAdapter().getCount() == 4);

        screen.findViewById(R.id.bEdit).performClick();
        // Lets edit mode redraw the rows before their remove buttons are read.
        shadowOf(Looper.getMainLooper()).idle();
        View remove = list.getChildAt(0).findViewById(R.id.ibRemove);
        assertEquals(View.VISIBLE, remove.getVisibility());
        // Row 0 is the notification just added, so removing it deletes id 9 and leaves three.
        remove.performClick();
        waitUntil("removed", () -> list.getAdapter().getCount() == 3);
        assertNull(notifications.find("id", "9"));
        assertEquals("Bildirim silindi.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListShowsTheEmptyView() throws Exception {
        HomeTest.logIn("3");
        NotificationsActivity screen = openFromHome();
        // User 3 has no notifications, so the empty layout shows and the list layout is hidden.
        waitUntil("empty view", () -> screen.findViewById(R.id.layFalse).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.layTrue).getVisibility());
    }
}
