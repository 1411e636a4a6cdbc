/*
 * Tests logging out from the home screen's left menu. The helper finds where the log-out row sits
 * in the backend's left-menu table. It waits until the menu adapter shows the whole table, opens
 * the menu, taps that row and returns the dialog fragment tagged "logout". One test confirms the
 * dialog and checks that the saved user is cleared and the login choice starts. The other cancels
 * and checks that the dialog goes away and the user stays.
 */
package tr.brirovex.bilgepuan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.account.LoginChoseActivity;
import tr.brirovex.bilgepuan.backend.Table;

/** Log out through the home screen's left menu and its confirmation. */
public class LogoutTest extends AccountScreens {

    /** Opens home as Ali, taps the menu's log-out row (served by the stand-in) and returns the dialog. */
    private static DialogFragment openLogoutDialog(MainActivity home) throws InterruptedException {
        Table menu = backend.table("left_menu");
        // The row's table index is used as its adapter position, so the menu must list rows in
        // table order.
        int position = menu.indexOf(menu.find("seque", MainActivity.MENU_LOGOUT));
        RecyclerView rows = home.findViewById(R.id.rvMenu);
        // Until the adapter holds every table row, the position could be past its end.
        waitUntil("left menu", () -> rows.getAdapter().getItemCount() == menu.size());
        click(home, R.id.tvMenu);
        rows.scrollToPosition(position);
        // Idling after the scroll lets the row at that position be laid out;
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row).performClick();
        // A second idle runs the click handler so the "logout" fragment exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("logout");
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void logOutClearsTheUserAndOpensTheLoginChoice() throws Exception {
        logIn("1");
        MainActivity home = open(MainActivity.class);
        openLogoutDialog(home).getDialog().findViewById(R.id.bPositive).performClick();
        // Idling runs the confirm button's work on the main looper before the saved user is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs().getUser());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginChoseActivity.class.getName(), next.getComponent().getClassName());
        // Masking keeps only the clear-task bit, so other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void cancellingKeepsTheUser() throws Exception {
        logIn("1");
        MainActivity home = open(MainActivity.class);
        DialogFragment dialog = openLogoutDialog(home);
        dialog.getDialog().findViewById(R.id.bNegative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup by tag means the dialog fragment was removed, not just hidden.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("logout"));
        assertEquals("1", prefs().getUser().getId());
    }
}
