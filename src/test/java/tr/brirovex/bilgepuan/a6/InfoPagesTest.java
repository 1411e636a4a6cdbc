package tr.brirovex.bilgepuan.a6;

import android.webkit.WebView;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.menu.InfoActivit;

/** Issue 6 job 4: info page, rules, help topics. */
public class InfoPagesTest extends MenuTestBase {

    @Test
    public void infoPageShowsTheInfoTextOfTheStandIn() throws Exception {
        logIn("1");
        final InfoActivit screen = open(InfoActivit.class);
        final WebView web = screen.findViewById(R.id.webView);
        final String text = backend.table("contracts").find(r -> r.get("type").equals("3") && r.get("language").equals("2")).get("text");
        waitUntil("info text", () -> html(web).contains(text));
    }
}
