/*
 * Opens the info, rules and help-topic screens as user 1 and checks that each shows text from the
 * backend tables. Rows are changed or added first where needed, so the assertions can only pass if
 * the screen read them. The help-topic test also follows a tap from the list to the detail screen
 * through the Intent the list started.
 */
package tr.brirovex.bilgepuan.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.menu.InfoActivit;
import tr.brirovex.bilgepuan.activities.menu.PracticalDetail;
import tr.brirovex.bilgepuan.activities.menu.PracticalSolutionsActivity;
import tr.brirovex.bilgepuan.activities.menu.RulesActivity;
import tr.brirovex.bilgepuan.backend.Row;

/** Info page, rules, help topics and one topic, texts from the stand-in. */
public class InfoPagesTest extends MenuTestBase {

    @Test
    public void infoPageShowsTheInfoTextOfTheStandIn() throws Exception {
        logIn("1");
        final InfoActivit screen = open(InfoActivit.class);
        final WebView web = screen.findViewById(R.id.webView);
        // Reads the expected text from the contracts row with type 3 and language 2 rather than
        // hard-coding it.
        final String text = backend.table("contracts").find(r -> r.get("type").equals("3") && r.get("language").equals("2")).get("text");
        waitUntil("info text", () -> html(web).contains(text));
    }

    @Test
    public void rulesShowTheTitleAndText() throws Exception {
        logIn("1");
        // Renames the rules title before opening, so a matching title proves it came from the
        // backend.
        backend.table("rules").find(r -> r.get("language").equals("2")).set("title", "House rules");
        RulesActivity screen = open(RulesActivity.class);
        final TextView title = screen.findViewById(R.id.txtTitle);
        waitUntil("rules", () -> "House rules".equals(title.getText().toString()));
        WebView web = screen.findViewById(R.id.myWeb);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Be respectful in duels"));
    }

    @Test
    public void helpTopicsListAndOneTopicOpens() throws Exception {
        logIn("1");
        // Adds a topic to the two already there; the list must grow to three, with this topic at
        // position 2.
        backend.table("help_topics").insert("id", 5, "language", "2", "title", "Offline reading", "detail", "<p>Books open offline.</p>");
        PracticalSolutionsActivity screen = open(PracticalSolutionsActivity.class);
        final RecyclerView list = screen.findViewById(R.id.rvSettings);
        waitUntil("help topics", () -> count(list) == 3);
        row(list, 2).findViewById(R.id.llRootButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The detail screen is opened with the Intent the list built and must show the topic's
        // title and HTML unchanged.
        PracticalDetail detail = open(PracticalDetail.class, next);
        assertEquals("Offline reading", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("<p>Books open offline.</p>",
                shadowOf((WebView) detail.findViewById(R.id.myWeb)).getLastLoadDataWithBaseURL().data);
    }
}
