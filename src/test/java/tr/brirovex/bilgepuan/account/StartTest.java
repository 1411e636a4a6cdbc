/*
 * Tests where the app goes at launch, the first-launch intro and the log-in choice.
 * routeFromSplash opens the splash screen, runs its delayed work and returns the class of the
 * activity it starts. On first launch the intro opens and the first-use flag is cleared. Later
 * launches open home when a user is saved, and the login choice otherwise. The intro test checks
 * the page count and text against the backend's intro table, then walks through the pages to the
 * login choice.
 */
package tr.brirovex.bilgepuan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.activities.account.LoginActivity;
import tr.brirovex.bilgepuan.activities.account.LoginChoseActivity;
import tr.brirovex.bilgepuan.activities.account.NewAccountActivity;
import tr.brirovex.bilgepuan.activities.account.WelcomeActivity;

/** Launch routing, the first-launch intro, the log-in choice. */
public class StartTest extends AccountScreens {

    private static String routeFromSplash() throws InterruptedException {
        SplashScreenActivity splash = open(SplashScreenActivity.class);
        // idleFor runs the main-looper tasks posted with delays up to 1500 ms, which is what lets
        // the splash move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // waitForNext returns the intent the splash started, and the route is read from its
        // component.
        return waitForNext(splash).getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensTheIntro() throws Exception {
        assertEquals(WelcomeActivity.class.getName(), routeFromSplash());
        assertFalse(prefs().isFirstUse());
    }

    @Test
    public void laterLaunchesOpenHomeForASavedUserElseTheLoginChoice() throws Exception {
        // With the first-use flag off, the splash skips the intro.
        prefs().setFirstUse(false);
        assertEquals(LoginChoseActivity.class.getName(), routeFromSplash());
        // Each routeFromSplash call opens a fresh splash, so this second call sees the user saved
        // here.
        logIn("1");
        assertEquals(MainActivity.class.getName(), routeFromSplash());
    }

    @Test
    public void introShowsTheStandInsPagesThenTheLoginChoice() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.viewPager);
        waitUntil("intro pages", () -> pager.getAdapter().getCount() == backend.table("intro").size());
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = pager.getChildAt(0).findViewById(R.id.tvIntro);
        // The first page shows the intro row whose "seque" is "1".
        assertEquals(backend.table("intro").find("seque", "1").get("text"), first.getText().toString());

        // For N intro rows, N-1 taps go through pages 1 to N-1; with 3 rows the asserted pages are
        // 1 and then 2.
        for (int page = 1; page < backend.table("intro").size(); page++) {
            click(welcome, R.id.btnContunie);
            assertEquals(page, pager.getCurrentItem());
        }
        // A tap on the last page leaves the intro instead of moving the pager.
        click(welcome, R.id.btnContunie);
        next(welcome, LoginChoseActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void loginChoiceOpensLogInOrANewAccount() {
        LoginChoseActivity chose = open(LoginChoseActivity.class);
        click(chose, R.id.btnLogin);
        next(chose, LoginActivity.class);
        click(chose, R.id.btnNewAccount);
        next(chose, NewAccountActivity.class);
    }
}
