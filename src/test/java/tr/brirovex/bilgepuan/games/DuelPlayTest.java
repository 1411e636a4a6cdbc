/*
 * User 1 plays duel 3 against user 2, who has already answered all six questions, and meets six
 * questions that take an image choice, a typed answer, a flash card, word ordering and text
 * choices. Each answer is given on screen and the looper is advanced past the feedback pop-up. At
 * the end the test checks the result dialog's HTML, the stored answers, both users' points, the
 * point history and the duel status.
 */
package tr.brirovex.bilgepuan.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.games.StartDuello;
import tr.brirovex.bilgepuan.backend.Row;
import tr.brirovex.bilgepuan.tagContainerLayout.TagContainerLayout;

/** Play a duel, one question of each type, to the final result. */
public class DuelPlayTest extends GamesTestBase {

    @Test
    public void answerEachQuestionTypeAndReadTheResult() throws Exception {
        logIn("1");
        // Ayşe challenged Ali on subject 1 for 30 points, he accepted, she has played: 3 right.
        backend.table("duels").insert("id", 3, "senderId", 2, "receiverId", 1, "subjectId", 1, "stake", 30, "status", 1);
        // q % 2 stores the opponent's right flags as 1 0 1 0 1 0, so the opponent has three right
        // answers.
        for (int q = 1; q <= 6; q++) {
            backend.table("duel_answers").insert("id", 20 + q, "duelId", 3, "userId", 2, "questionId", q,
                    "answer", "x", "right", q % 2, "time", 5);
        }
        // question 1's time runs out while its right/wrong pop-up is up
        backend.table("duel_questions").find("id", "1").set("seconds", 3);
        // The duel and subject ids reach the screen as string extras.
        StartDuello duel = open(StartDuello.class, new android.content.Intent(app(), StartDuello.class)
                .putExtra("extra.DuelloId", "3").putExtra("extra.SubjectId", "1"));
        TextView number = duel.findViewById(R.id.tvCount);

        waitUntil("question 1: image choice", () -> number.getText().toString().equals("1/6"));
        // Three seconds pass before the first answer; the final check that answer 1's stored time
        // is at least 2 depends on this wait.
        idle(3);
        RecyclerView images = duel.findViewById(R.id.rvOption);
        row(images, 1).findViewById(R.id.row).performClick();
        // Read before idling, while the pop-up is still up; "Tebrikler!" goes with question 1's
        // stored right flag of 1.
        assertEquals("Tebrikler!", feedback());
        // Two seconds let the pop-up close and the next question load.
        idle(2);

        waitUntil("question 2: typed answer", () -> number.getText().toString().equals("2/6"));
        EditText typed = duel.findViewById(R.id.editMyAnswer);
        typed.setText("56");
        // The Enter key submits the typed answer.
        typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        waitUntil("question 3: flash card", () -> number.getText().toString().equals("3/6"));
        // tvCorrect reads 2 because the first two answers were right, as the leading "1 1" of
        // rights() shows.
        assertEquals("2", ((TextView) duel.findViewById(R.id.tvCorrect)).getText().toString());
        // The not-remember choice is stored with the answer "Hatırlamadım" and a right flag of 0.
        duel.findViewById(R.id.lay_not_remember).performClick();

        waitUntil("question 4: word order", () -> number.getText().toString().equals("4/6"));
        TagContainerLayout words = duel.findViewById(R.id.container2);
        // Each word is tapped through the child at its index in getTags, so the test relies on the
        // tag list following child order.
        for (String word : "iki artı iki dört eder".split(" ")) {
            words.getChildAt(words.getTags().indexOf(word)).performClick();
        }
        duel.findViewById(R.id.tv_send).performClick();
        idle(2);

        waitUntil("question 5: text choice", () -> number.getText().toString().equals("5/6"));
        RecyclerView texts = duel.findViewById(R.id.rvOption5);
        row(texts, 1).findViewById(R.id.row).performClick();
        idle(2);

        waitUntil("question 6: text choice", () -> number.getText().toString().equals("6/6"));
        row(texts, 0).findViewById(R.id.row).performClick();
        // "Üzgünüz!" goes with question 6's stored right flag of 0.
        assertEquals("Üzgünüz!", feedback());
        idle(2);

        waitUntil("result", () -> ShadowDialog.getLatestDialog().findViewById(R.id.web) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // The HTML doubles as the failure message, so a mismatch prints the whole result page.
        assertTrue(html((WebView) result.findViewById(R.id.web)), html((WebView) result.findViewById(R.id.web)).contains("Ali Yılmaz kazandı"));
        // Four right answers against the opponent's three make user 1 the winner.
        assertEquals("1 1 0 1 1 0", rights());
        assertTrue("the first answer's own time", answer(1).getInt("time") >= 2);
        assertEquals("Hatırlamadım", answer(3).get("answer"));
        assertEquals("4", answer(4).get("type"));
        // 280 is the 250 that DuelRulesTest finds for user 1 after an unfinished duel, plus the
        // stake of 30.
        assertEquals(280, backend.table("users").find("id", "1").getInt("points"));
        assertEquals(450, backend.table("users").find("id", "2").getInt("points"));
        assertEquals("30", backend.table("point_history").find(x -> x.get("userId").equals("1")
                && x.get("type").equals("0") && x.get("name").equals("Düello")).get("point"));
        // Status 3 marks the finished duel; in DuelRulesTest the status stays 1 while the opponent
        // still has to play.
        assertEquals("3", backend.table("duels").find("id", "3").get("status"));
    }

    /** The title of the right/wrong pop-up on screen. */
    private static String feedback() {
        // Reads the latest dialog, so it has to be called before idling closes the pop-up.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Returns null when user 1 has no answer to that question in duel 3; the get calls on it then
     * throw.
     */
    private static Row answer(int question) {
        return backend.table("duel_answers").find(a -> a.get("duelId").equals("3") && a.get("userId").equals("1")
                && a.get("questionId").equals(String.valueOf(question)));
    }

    /**
     * Joins the right flags of questions 1 to 6 with single spaces, for example "1 1 0 1 1 0".
     */
    private static String rights() {
        StringBuilder s = new StringBuilder();
        for (int q = 1; q <= 6; q++) {
            s.append(q > 1 ? " " : "").append(answer(q).get("right"));
        }
        return s.toString();
    }
}
