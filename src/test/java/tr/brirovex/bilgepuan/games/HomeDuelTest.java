/*
 * Checks the two duel pop-ups of the home screen for user "1". Accepting the invitation dialog
 * sets duel 1's status to "1". A home screen opened afterwards offers the start dialog, whose
 * accept starts StartDuello for duel 1 on subject 2. Dialogs are found by type through shown,
 * because the latest dialog may be a different one.
 */
package tr.brirovex.bilgepuan.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.games.StartDuello;
import tr.brirovex.bilgepuan.dialog.NewDuelloDialog;
import tr.brirovex.bilgepuan.dialog.StartDuelloDialog;

/** The duel pop-ups of the home screen. */
public class HomeDuelTest extends GamesTestBase {

    @Test
    public void acceptTheInvitationThenStartTheDuelFromHome() throws Exception {
        logIn("1");
        MainActivity home = open(MainActivity.class);
        waitUntil("invitation", () -> shown(NewDuelloDialog.class) != null);
        Dialog invitation = shown(NewDuelloDialog.class);
        assertEquals("Ayşe Demir", ((TextView) invitation.findViewById(R.id.tvName)).getText().toString());
        invitation.findViewById(R.id.layAccept).performClick();
        waitUntil("accepted", () -> backend.table("duels").find("id", "1").get("status").equals("1"));

        // The start dialog is awaited on a new home screen, built after the status change.
        MainActivity again = open(MainActivity.class);
        waitUntil("duel to start", () -> shown(StartDuelloDialog.class) != null);
        shown(StartDuelloDialog.class).findViewById(R.id.layAccept).performClick();
        Intent play = shadowOf(again).getNextStartedActivity();
        assertEquals(StartDuello.class.getName(), play.getComponent().getClassName());
        assertEquals("1", play.getStringExtra("extra.DuelloId"));
        assertEquals("2", play.getStringExtra("extra.SubjectId"));
    }

    /**
     * Returns the first dialog of the type that is still showing, or null; dismissed dialogs stay
     * in the shown list, hence the isShowing check.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
