/*
 * Types a note into SendHelpRequest, taps continue and checks the backend's help_requests table. A
 * padded note is stored trimmed under the logged-in user; a blank one never reaches the backend.
 */
package tr.brirovex.bilgepuan.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.menu.SendHelpRequest;

/** A help request is stored by the stand-in; an empty one is refused. */
public class HelpRequestTest extends MenuTestBase {

    @Test
    public void helpRequestIsStored() throws Exception {
        logIn("2");
        SendHelpRequest screen = open(SendHelpRequest.class);
        ((EditText) screen.findViewById(R.id.editNote)).setText("  Kitabım açılmıyor  ");
        screen.findViewById(R.id.bContinue).performClick();
        waitUntil("stored", () -> !backend.table("help_requests").isEmpty());
        assertEquals("2", backend.table("help_requests").get(0).get("userId"));
        assertEquals("Kitabım açılmıyor", backend.table("help_requests").get(0).get("note"));
        // The confirmation toast is the note_saved text of menu_texts for language 2, not a string
        // bundled with the app.
        waitUntil("answer", () -> backend.table("menu_texts").find(r -> r.get("key").equals("note_saved")
                && r.get("language").equals("2")).get("text").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyHelpRequestIsRefusedByTheScreen() throws Exception {
        logIn("2");
        SendHelpRequest screen = open(SendHelpRequest.class);
        ((EditText) screen.findViewById(R.id.editNote)).setText("   ");
        screen.findViewById(R.id.bContinue).performClick();
        // Lets any pending backend replies land before the toast is checked.
        waitForReplies();
        // no reply replaced the screen's own message
        assertEquals(screen.getString(R.string.send_request_error), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.table("help_requests").isEmpty());
    }
}
