/*
 * Robolectric tests for the exam screens, run against the test backend's tables. Each test logs a
 * user in, reaches a screen through the Intent the app itself starts or builds one directly, and
 * waits for the list to fill because loading finishes later. It then taps views and checks two
 * things: the next started Intent, and the rows the backend has stored. Time-driven steps advance
 * the main looper's clock with idleFor, and waitForReplies lets outstanding requests finish before
 * the test asserts that nothing more happened. examAtQuestion1 is the shared starting point for
 * the two tests that take an exam.
 */
package tr.brirovex.bilgepuan.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.exam.ExamHistoryActivity;
import tr.brirovex.bilgepuan.activities.exam.ExamResultDetail;
import tr.brirovex.bilgepuan.activities.exam.GetExamDetail;
import tr.brirovex.bilgepuan.activities.exam.MainExam;
import tr.brirovex.bilgepuan.activities.exam.SendExamActivity;
import tr.brirovex.bilgepuan.backend.Row;
import tr.brirovex.bilgepuan.extras.PieView;

/** The exam list, taking an exam with its result, the history and a result's detail. */
public class ExamTest extends ExamTestBase {

    @Test
    public void listsExamsOnBothTabsAndStartsOneAfterConfirming() throws Exception {
        logIn("1");
        // fromHome taps the home category with this menu code, and open throws unless the started
        // Intent targets MainExam.
        MainExam screen = open(MainExam.class, fromHome("SEGUEFOREXAMSVIEW"));
        RecyclerView first = screen.findViewById(R.id.rvExam1);
        RecyclerView second = screen.findViewById(R.id.rvExam2);
        // The exam list loads after the screen is set up, so the test polls until the first tab
        // holds both of user 1's exams.
        waitUntil("exam list", () -> count(first) == 2);
        android.support.design.widget.TabLayout tabs = screen.findViewById(R.id.tlExam);
        assertEquals("Deneme Sınavları", tabs.getTabAt(0).getText().toString());
        assertEquals("Konu Testleri", tabs.getTabAt(1).getText().toString());
        assertEquals("Matematik Denemesi", ((TextView) item(first, 0).findViewById(R.id.tvName)).getText().toString());

        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("Kesirler Testi (Matematik)",
                ((TextView) item(second, 0).findViewById(R.id.tvInfo1)).getText().toString());

        // Start only opens a confirmation dialog, and only tapping layStart in the latest dialog
        // starts the exam screen.
        item(first, 0).findViewById(R.id.btnStart).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.layStart).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SendExamActivity.class.getName(), started.getComponent().getClassName());
        // These are the same two extras, both "1", that examAtQuestion1 puts on its own Intent.
        assertEquals("1", started.getStringExtra("extra.Id"));
        assertEquals("1", started.getStringExtra("extra.Type"));
    }

    /** Ali's exam 1, started as the exam list starts it, once its first question shows. */
    private static SendExamActivity examAtQuestion1() throws InterruptedException {
        logIn("1");
        // Builds the Intent the list would start, which skips the list and its dialog.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                SendExamActivity.class).putExtra("extra.Id", "1").putExtra("extra.Type", "1");
        SendExamActivity screen = open(SendExamActivity.class, intent);
        TextView number = screen.findViewById(R.id.tvNumber);
        // The counter reads question number over question count, so this waits for question 1 of 3
        // to be shown.
        waitUntil("question 1", () -> number.getText().toString().equals("1/3 Soru"));
        return screen;
    }

    @Test
    public void takesTimedQuestionsKeepsScoredAnswersWithTheirTimeAndShowsTheResult() throws Exception {
        SendExamActivity screen = examAtQuestion1();
        TextView number = screen.findViewById(R.id.tvNumber);
        RecyclerView options = screen.findViewById(R.id.rvAnswer);
        assertEquals("<p>12 + 15 kaçtır?</p>", shadowOf((WebView) screen.findViewById(R.id.webQuestion))
                .getLastLoadDataWithBaseURL().data);

        // Advancing the clock by seven seconds before answering gives the first answer the time
        // checked below, which must be between 6 and 8 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        item(options, 0).performClick(); // 27: right
        waitUntil("question 2", () -> number.getText().toString().equals("2/3 Soru"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // time runs out: left blank
        waitUntil("question 3", () -> number.getText().toString().equals("3/3 Soru"));
        item(options, 0).performClick(); // 73: wrong
        waitUntil("result", () -> shadowOf(screen).peekNextStartedActivity() != null);

        // The sitting of user 1 for exam 1 links to its answers through its id.
        Row sitting = backend.table("exam_sittings").find(s -> s.get("user").equals("1") && s.get("exam").equals("1"));
        List<Row> answers = backend.table("exam_answers").findAll("sitting", sitting.get("id"));
        // Only the answered questions 1 and 3 have rows; the question whose time ran out has none.
        assertEquals(2, answers.size());
        assertEquals("1", answers.get(0).get("right"));
        int seconds = Integer.parseInt(answers.get(0).get("time"));
        // The stored time is a whole number of seconds, so seven seconds of idling may round to 6,
        // 7 or 8.
        assertTrue("first answer's own time, got " + seconds, seconds >= 6 && seconds <= 8);
        assertEquals("0", answers.get(1).get("right"));
        // The third question is answered as soon as it shows, so its stored time is 0 or 1.
        assertTrue(answers.get(1).get("time").matches("[01]"));

        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(GetExamDetail.class.getName(), result.getComponent().getClassName());
        // the last question's countdown ends with the screen: the result opens once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitForReplies();
        // If the last countdown had kept running after the screen ended, a second GetExamDetail
        // start would be queued here.
        assertNull(shadowOf(screen).getNextStartedActivity());
        ActivityController<GetExamDetail> pageScreen = Robolectric.buildActivity(GetExamDetail.class, result).setup();
        GetExamDetail page = pageScreen.get();
        String html = shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        // Three questions give one right, one wrong and one blank; one right out of three is
        // expected to score 33 out of 100.
        assertTrue(html, html.contains("Doğru: 1 - Yanlış: 1 - Boş: 1") && html.contains("Puan: 33 / 100"));
        // leaving the result with the Home key does not bring the home screen back
        pageScreen.userLeaving();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aDoubleTapSendsOneAnswerAndAnAnswerSentAsTheScreenClosesLoadsNothingMore() throws Exception {
        // Both taps hit the same option view before any reply arrives.
        SendExamActivity screen = examAtQuestion1();
        TextView number = screen.findViewById(R.id.tvNumber);
        RecyclerView options = screen.findViewById(R.id.rvAnswer);
        View right = item(options, 0);
        right.performClick();
        right.performClick();
        waitForReplies();
        // The counter stopping at 2 of 3 shows that the second tap did not also answer question 2.
        assertEquals("2/3 Soru", number.getText().toString());

        // Answers question 2 and closes at once, so the answer's reply arrives after layClose.
        item(options, 0).performClick();
        screen.findViewById(R.id.layClose).performClick();
        waitForReplies();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitForReplies();
        // Even after 61 seconds more, the closed screen neither moves on to question 3 nor starts
        // the result.
        assertEquals("2/3 Soru", number.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        Row sitting = backend.table("exam_sittings").find(s -> s.get("user").equals("1") && s.get("exam").equals("1"));
        // Two answer rows: one from the double tap and one for question 2, sent as the screen
        // closed.
        assertEquals(2, backend.table("exam_answers").findAll("sitting", sitting.get("id")).size());
    }

    @Test
    public void showsMyHistoryAndAResultsDetailWithCharts() throws Exception {
        logIn("1");
        ExamHistoryActivity screen = open(ExamHistoryActivity.class);
        RecyclerView first = screen.findViewById(R.id.rvExam1);
        waitUntil("history", () -> count(first) == 1);
        View row = item(first, 0);
        assertEquals("Fen Bilimleri Denemesi", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Başarılı", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(1, count(screen.findViewById(R.id.rvExam2)));

        row.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The detail screen receives the tab's title as its title extra.
        assertEquals("Deneme Sınavları", started.getStringExtra("extra.Title"));
        ExamResultDetail detail = open(ExamResultDetail.class, started);
        RecyclerView titles = detail.findViewById(R.id.rvTitle);
        RecyclerView grid = detail.findViewById(R.id.rvDetail);
        waitUntil("detail", () -> count(titles) == 2);
        assertEquals("Fen Bilimleri Denemesi", ((TextView) detail.findViewById(R.id.tv1)).getText().toString());
        // tvTitle is read from the ButterKnife field, not by view id.
        assertEquals("Deneme Sınavları", bound(detail, "tvTitle"));
        View right = item(grid, 0);
        assertEquals("Doğru", ((TextView) right.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("1", ((TextView) right.findViewById(R.id.tvValues)).getText().toString());
        // The pie's percentage is read by calling getPercentage through reflection.
        assertEquals(50, (int) org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                right.findViewById(R.id.animated_pie_view_1), "getPercentage"));

        // Tapping the second title refills the grid with that title's two cells, the second of
        // which shows the wrong answer with its time.
        item(titles, 1).performClick();
        assertEquals(2, count(grid));
        assertEquals("Yanlış (20 sn)", ((TextView) item(grid, 1).findViewById(R.id.tvValues)).getText().toString());
    }
}
