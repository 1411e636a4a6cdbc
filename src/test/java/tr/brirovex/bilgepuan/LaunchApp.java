package tr.brirovex.bilgepuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tr.brirovex.bilgepuan.activities.SplashScreenActivity;

/**
 * The start command of the README (not a test: surefire's default includes skip it). With the
 * backend stand-in running, it launches the manifest's launcher screen (SplashScreenActivity) with
 * the launcher Intent in Robolectric, lets its routing run (the 1500 ms delay and the token
 * request), opens the screen it chose and lets that screen's first requests be answered, then
 * prints "Reached: <screen class>". A fresh install, so the first-use route is taken.
 * Run: mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class LaunchApp extends BaseAppTest {

    @Test
    public void launch() throws Exception {
        System.out.println("Backend stand-in running at " + backend.url());
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher screen (manifest): " + launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent[] next = new Intent[1];
        waitUntil("the splash screen's routing", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Activity reached = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                .asSubclass(Activity.class), next[0]).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("Reached: " + reached.getClass().getName());
    }
}
