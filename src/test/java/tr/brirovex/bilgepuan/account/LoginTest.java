/*
 * Drives the log-in, password-reset and password-change screens in Robolectric against the test
 * backend, typing into fields and clicking buttons through the shared helpers. It then checks the
 * toast shown, the next screen started, the user saved in the preferences and the backend's
 * tables. Each test starts from freshly reset backend data, so a changed password or a written
 * reset row does not carry over into the next test. Replies come in on background threads, so
 * every check of their effect first waits by polling the main looper.
 */
package tr.brirovex.bilgepuan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.account.ChangePassword;
import tr.brirovex.bilgepuan.activities.account.ForgotPasswordActivity;
import tr.brirovex.bilgepuan.activities.account.LoginActivity;
import tr.brirovex.bilgepuan.activities.menu.AccountSetting;
import tr.brirovex.bilgepuan.manager.api.model.User;

/** Log in, password reset, password change. */
public class LoginTest extends AccountScreens {

    /**
     * Fills both fields and presses the log-in button; its parameter list differs from
     * BaseAppTest's static logIn(String), so three-argument calls go through the screen, while
     * logIn("1") saves a user directly.
     */
    private static void logIn(Activity login, String mail, String password) {
        type(login, R.id.editMail, mail);
        type(login, R.id.editPass, password);
        click(login, R.id.btnContunie);
    }

    @Test
    public void logInSavesTheUserAndOpensHome() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // These credentials belong to user 1 in the backend data, as the id, surname and mobile
        // checked below show.
        logIn(login, "ali@example.com", "123456");
        assertEquals(MainActivity.class.getName(), waitForNext(login).getComponent().getClassName());
        User user = prefs().getUser();
        assertEquals("1", user.getId());
        assertEquals("Yılmaz", user.getSurname());
        assertEquals("05551112233", user.getMobile());
    }

    @Test
    public void wrongPasswordOrUnknownMailShowTheStandInsMessage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        logIn(login, "ali@example.com", "654321");
        assertEquals("The password is wrong.", waitForToast());
        // Clears the first toast, so waitForToast waits for the second reply's toast instead of
        // returning the old text at once.
        ShadowToast.reset();
        logIn(login, "nobody@example.com", "123456");
        assertEquals("There is no account with this e-mail address.", waitForToast());
        // Neither failed attempt saved a user or started a screen.
        assertNull(prefs().getUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyOrMalformedFieldsAreRefusedByTheScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        EditText mail = login.findViewById(R.id.editMail);
        EditText pass = login.findViewById(R.id.editPass);
        // The screen refuses this address with a field error before any request is sent; the
        // expected text is read from resources, so the test follows the string file.
        logIn(login, "ali@example", "123456");
        assertEquals(login.getString(R.string.new_account_mail), String.valueOf(mail.getError()));
        // A password of spaces alone is refused like an empty one.
        logIn(login, "ali@example.com", "  ");
        assertEquals(login.getString(R.string.account_information_activity_password_validate),
                String.valueOf(pass.getError()));
        // Lets any request finish first, so that a late reply showing a toast would make the check
        // below fail.
        waitForReplies();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetRequestForAKnownMailIsAnswered() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btnForget);
        // next asserts that the reset screen was started from the log-in screen and opens it with
        // the Intent the app built.
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.editMail, "ayse@example.com");
        click(forgot, R.id.btnContunie);
        assertEquals("A password reset link has been sent to ayse@example.com", waitForToast());
        // The reset row records user 2, the owner of this mail in the backend data.
        assertEquals("2", backend.table("password_resets").get(0).get("userId"));
        // After a successful request the screen finishes itself.
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void resetRequestForAnUnknownMailIsRefused() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        type(forgot, R.id.editMail, "nobody@example.com");
        click(forgot, R.id.btnContunie);
        assertEquals("There is no account with this e-mail address.", waitForToast());
        // No reset row is written for an unknown mail.
        assertTrue(backend.table("password_resets").isEmpty());
    }

    private static ChangePassword openChangePassword() {
        // Saves user 1 directly, skipping the log-in screen, before the settings screen is opened.
        logIn("1");
        AccountSetting settings = open(AccountSetting.class);
        click(settings, R.id.layPassChange);
        return next(settings, ChangePassword.class);
    }

    private static void change(Activity screen, String old, String newPassword) {
        type(screen, R.id.editPassOld, old);
        type(screen, R.id.editPassNew, newPassword);
        type(screen, R.id.editPassNewAgain, newPassword);
        // The new password is typed twice, so the two new fields agree and only the current
        // password decides the result.
        click(screen, R.id.bChangePassword);
    }

    @Test
    public void changedPasswordReplacesTheOldOneForLogIn() throws Exception {
        ChangePassword screen = openChangePassword();
        change(screen, "123456", "yeni2024");
        // A successful change logs the user out: the saved user is cleared and the log-in screen
        // opens.
        LoginActivity login = nextLogin(screen);
        assertNull(prefs().getUser());
        ShadowToast.reset();
        logIn(login, "ali@example.com", "123456");
        // After the change the old password is refused, and only the new one logs in.
        assertEquals("The password is wrong.", waitForToast());
        logIn(login, "ali@example.com", "yeni2024");
        assertEquals(MainActivity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    private static LoginActivity nextLogin(Activity from) throws InterruptedException {
        // peekNextStartedActivity leaves the Intent queued, so next can still take it with
        // getNextStartedActivity.
        waitUntil("log-in screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, LoginActivity.class);
    }

    @Test
    public void changeWithAWrongCurrentPasswordIsRefused() throws Exception {
        ChangePassword screen = openChangePassword();
        change(screen, "999999", "yeni2024");
        assertEquals("The current password is wrong.", waitForToast());
        // After the refusal both the stored password and the saved user are unchanged.
        assertEquals("123456", backend.table("users").find("id", "1").get("password"));
        assertEquals("1", prefs().getUser().getId());
    }
}
