package tr.brirovex.bilgepuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.backend.Backend;
import tr.brirovex.bilgepuan.backend.Row;
import tr.brirovex.bilgepuan.manager.api.model.User;

/**
 * Base of the Robolectric tests: runs the backend stand-in for the test class and points the app
 * at it. Robolectric runs @BeforeClass in the test's sandbox before it creates the Application of
 * the first test, so the system property "bilgepuan.api.url" (read by App.onCreate) is set and the
 * server is listening in time. Each test starts from the data file's state again (@Before), with
 * card payments declined.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseAppTest {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend().start();
        System.setProperty("bilgepuan.api.url", backend.apiUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("bilgepuan.api.url");
    }

    @Before
    public void freshBackendState() throws Exception {
        backend.reset();
        Backend.approveCardPayments = false;
        // As in a new process: the splash screen has not set the language yet (the same JVM runs
        // every test class, and the app keeps it in a static).
        SplashScreenActivity.DEFAULT = "";
        // A test that ended right after a click leaves ButterKnife's shared click flag off until a
        // posted runnable runs: set it on again.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Saves user `id` of the stand-in's [users] as log-in saves it (the login reply's fields). */
    protected static User logIn(String id) {
        Row row = backend.table("users").find("id", id);
        User user = new User();
        user.setId(id);
        user.setName(row.get("name"));
        user.setSurname(row.get("surname"));
        user.setEmail(row.get("email"));
        user.setPhoto(backend.fileUrl(row.get("photo")));
        user.setMobile(row.get("mobile"));
        user.setGender(row.get("gender"));
        user.setDateofbirth(row.get("birthday"));
        app().getPreferencesHelper().saveUser(user);
        return user;
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that `from` started last, from the Intent the app built; it must be a `type`. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * Runs the main looper's due tasks (Retrofit posts its callbacks there) until the condition
     * holds, failing after about five seconds. The deadline counts real sleeps, as Robolectric's
     * clock does not move while the looper is paused.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int round = 0; round < 500; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean holds;
            // The stand-in changes its state under its own lock: read it between two requests.
            synchronized (backend) {
                holds = condition.getAsBoolean();
            }
            if (holds) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits until the app has no request queued or under way, then runs the replies' callbacks on
     * the main looper, again while those callbacks send more. OkHttp counts a call from the moment
     * it is enqueued until Retrofit has posted its callback.
     */
    protected static void waitForReplies() throws InterruptedException {
        Retrofit retrofit = ReflectionHelpers.getField(app(), "mRetrofit");
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        do {
            waitUntil("replies", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }
}
