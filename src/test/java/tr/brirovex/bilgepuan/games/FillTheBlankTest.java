/*
 * Drives the fill-the-blank game end to end against the backend tables. One test answers correctly
 * and follows that answer into the result dialog, the user's points, the history list and its
 * detail screen. The other checks two cases: sending with no option chosen stores nothing, and a
 * wrong answer leaves the points unchanged. Both tests log in user "1", whose fill_answers already
 * hold one answer.
 */
package tr.brirovex.bilgepuan.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.games.FillDetail;
import tr.brirovex.bilgepuan.activities.games.FillTheBlackResult;
import tr.brirovex.bilgepuan.activities.games.FillTheBlankActivity;

/** Fill the blank, its history and one entry. */
public class FillTheBlankTest extends GamesTestBase {

    @Test
    public void answerReadTheResultThenFindItInTheHistory() throws Exception {
        logIn("1");
        FillTheBlankActivity game = open(FillTheBlankActivity.class);
        RecyclerView options = game.findViewById(R.id.rvOption);
        // The question is ready once the options list holds four rows; the text checks below would
        // read empty views before that.
        waitUntil("question", () -> count(options) == 4);
        assertEquals("Türkiye'nin başkenti ______'dır.", ((TextView) game.findViewById(R.id.tvQuestion)).getText().toString());
        // Choosing option row 1 fills the blank, so the answer view then shows "Ankara".
        row(options, 1).findViewById(R.id.row).performClick();
        assertEquals("Ankara", ((TextView) game.findViewById(R.id.tvAnswer)).getText().toString());
        game.findViewById(R.id.btnSend).performClick();
        // The wait needs the result dialog's WebView to exist, because the latest dialog alone
        // could be one without it.
        waitUntil("result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.web) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(html((WebView) result.findViewById(R.id.web)).contains("Doğru! +10 puan"));
        // User 1 starts at 250 points, as the other test shows after a wrong answer; the correct
        // answer's +10 makes 260.
        assertEquals(260, backend.table("users").find("id", "1").getInt("points"));
        result.findViewById(R.id.btnClose).performClick();
        assertTrue(game.isFinishing());

        FillTheBlackResult history = open(FillTheBlackResult.class);
        RecyclerView rows = history.findViewById(R.id.rvResult);
        // Two rows are expected: the earlier wrong answer plus this one, with the new answer
        // listed first.
        waitUntil("history", () -> count(rows) == 2);
        assertEquals("Doğru", ((TextView) row(rows, 0).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Yanlış", ((TextView) row(rows, 1).findViewById(R.id.tvStatus)).getText().toString());
        row(rows, 0).findViewById(R.id.row).performClick();
        FillDetail entry = next(history, FillDetail.class);
        assertTrue(html((WebView) entry.findViewById(R.id.web)).contains("Cevabınız: Ankara"));
    }

    @Test
    public void emptyAnswerIsNotSentAndWrongAnswerEarnsNothing() throws Exception {
        logIn("1");
        FillTheBlankActivity game = open(FillTheBlankActivity.class);
        RecyclerView options = game.findViewById(R.id.rvOption);
        waitUntil("question", () -> count(options) == 4);
        game.findViewById(R.id.btnSend).performClick();
        // Only the one answer stored before is still there, so pressing send with nothing chosen
        // must not reach the backend.
        assertEquals(1, backend.table("fill_answers").size());
        row(options, 0).findViewById(R.id.row).performClick();
        game.findViewById(R.id.btnSend).performClick();
        waitUntil("answer stored", () -> backend.table("fill_answers").size() == 2);
        // The second stored answer is option 0, marked wrong with "0", and the points stay at 250.
        assertEquals("0", backend.table("fill_answers").get(1).get("right"));
        assertEquals(250, backend.table("users").find("id", "1").getInt("points"));
    }
}
