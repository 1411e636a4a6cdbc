package tr.brirovex.bilgepuan.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.extras.PreferencesHelper;

/** Shared steps of the start and account tests: open screens as the app does, type, click. */
abstract class AccountScreens extends BaseAppTest {

    static PreferencesHelper prefs() {
        return app().getPreferencesHelper();
    }

    /** Waits until the activity has started another one, and returns that Intent. */
    static Intent waitForNext(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("a screen started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static String waitForToast() throws InterruptedException {
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * ButterKnife's click listeners ignore clicks until a runnable they post has run (a static
     * flag shared by all screens), so the main looper is idled after each click.
     */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
