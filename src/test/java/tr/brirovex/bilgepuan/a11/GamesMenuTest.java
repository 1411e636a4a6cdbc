package tr.brirovex.bilgepuan.a11;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.games.CallDuello;
import tr.brirovex.bilgepuan.activities.games.FirstGamesPages;

/** Issue 11 job 1: the games menu. */
public class GamesMenuTest extends GamesTestBase {

    @Test
    public void menuListsTheEntriesOfTheFirstTitleAndOpensTheChosenGame() throws Exception {
        logIn("1");
        String part1 = app().getApiEndpoint().createGetGamesTitleListRequest("MQ==", "MQ==", "QQ==").execute().body().getPart1();
        FirstGamesPages menu = open(FirstGamesPages.class, new android.content.Intent(app(), FirstGamesPages.class)
                .putExtra("extra.Data", part1));
        RecyclerView entries = menu.findViewById(R.id.rvTitle);
        waitUntil("entries", () -> count(entries) == 3);
        assertEquals("Düelloya Davet Et", ((TextView) row(entries, 0).findViewById(R.id.tvName)).getText().toString());
        row(entries, 0).performClick();
        next(menu, CallDuello.class);
    }
}
