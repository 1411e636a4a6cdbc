/*
 * Walks the duel challenge flow for user 1: the first of two subjects in CallDuello leads to
 * CallDuelloPerson, which lists the other type-1 users. The search text narrows them, and tapping
 * the one match opens a stake dialog. A stake that is not a number shows the duello13 message and
 * the dialog stays usable. A stake of 40 appends a duel row and starts the home screen.
 */
package tr.brirovex.bilgepuan.games;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.games.CallDuello;
import tr.brirovex.bilgepuan.activities.games.CallDuelloPerson;
import tr.brirovex.bilgepuan.backend.Row;
import tr.brirovex.bilgepuan.extras.ClearableEditText;

/** Challenge someone to a duel. */
public class DuelChallengeTest extends GamesTestBase {

    @Test
    public void pickSubjectFilterOpponentAndSetTheStake() throws Exception {
        logIn("1");
        CallDuello subjects = open(CallDuello.class);
        RecyclerView list = subjects.findViewById(R.id.rvTitle);
        waitUntil("subjects", () -> count(list) == 2);
        assertEquals("Sayılar ve işlemler", ((TextView) row(list, 0).findViewById(R.id.tvDescription)).getText().toString());
        row(list, 0).findViewById(R.id.row).performClick();

        CallDuelloPerson persons = next(subjects, CallDuelloPerson.class);
        RecyclerView grid = persons.findViewById(R.id.rvTitle);
        // The expected opponent count is one less than all users of type 1, which means the
        // logged-in user is one of them and is left out.
        int pupils = backend.table("users").findAll("type", "1").size();
        waitUntil("opponents: the other pupils", () -> count(grid) == pupils - 1);
        ClearableEditText search = persons.findViewById(R.id.etSearch);
        search.setText("xyz");
        // A text matching nobody empties the grid; the next text leaves exactly one row.
        waitUntil("filtered out", () -> count(grid) == 0);
        search.setText("ayş");
        waitUntil("filtered in", () -> count(grid) == 1);
        row(grid, 0).findViewById(R.id.row).performClick();

        // The same dialog is used for both attempts, because the refused stake leaves it open.
        Dialog stake = ShadowDialog.getLatestDialog();
        // a stake that is no number is refused with the screen's message
        ((EditText) stake.findViewById(R.id.editText)).setText("kırk");
        stake.findViewById(R.id.llRemoveButton).performClick();
        assertEquals(persons.getString(R.string.duello13), ShadowToast.getTextOfLatestToast());
        ((EditText) stake.findViewById(R.id.editText)).setText("40");
        stake.findViewById(R.id.llRemoveButton).performClick();
        // The data already holds two duels, so the new one is the third row, index 2.
        waitUntil("duel stored", () -> backend.table("duels").size() == 3);
        Row duel = backend.table("duels").get(2);
        // pick returns the values in the order the columns are named, so the joined string reads
        // sender 1, receiver 2, subject 1, stake 40, status 0.
        assertEquals("1|2|1|40|0", String.join("|", duel.pick("senderId", "receiverId", "subjectId", "stake", "status")));
        // peekNextStartedActivity does not remove the intent, so getNextStartedActivity below
        // still returns it.
        waitUntil("home opened", () -> shadowOf(persons).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(persons).getNextStartedActivity().getComponent().getClassName());
    }
}
