/*
 * Tests NewAccountActivity, which takes sign-up in two steps. stepOne fills the personal fields,
 * sets the birthday through the date picker, picks a gender and continues. stepTwo picks education
 * and job from the shared picker list, then types the mail, the phone and the password before
 * continuing. Tests cover a full sign-up that adds a users row, saves the user and can log in
 * again. They also cover a mail already in use, a surname that is too short, and the back button
 * going back through the steps.
 */
package tr.brirovex.bilgepuan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.account.LoginActivity;
import tr.brirovex.bilgepuan.activities.account.NewAccountActivity;
import tr.brirovex.bilgepuan.activities.account.UserAgrement;
import tr.brirovex.bilgepuan.backend.Row;
import tr.brirovex.bilgepuan.manager.api.model.User;

/** Sign-up in two steps, the agreement, and the refusals on the way. */
public class SignUpTest extends AccountScreens {

    private static void stepOne(NewAccountActivity screen, String surname) {
        type(screen, R.id.editName, "Deniz");
        type(screen, R.id.editSurname, surname);
        click(screen, R.id.tvBirthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate is zero-based, so 2 means the third month; the saved
        // birthday asserted later reads day/month/year with a one-based month.
        picker.updateDate(2010, 2, 5);
        // The positive button hands the chosen date back to the screen; only closing the dialog
        // would leave the birthday unset.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This tap is what gives the gender column the value "2" asserted in the full sign-up
        // test.
        click(screen, R.id.imgWoman);
        click(screen, R.id.btnContunie);
    }

    /** Opens the picker of the given field until the stand-in's items are in, then taps one. */
    private static void pick(NewAccountActivity screen, int field, int position) throws InterruptedException {
        // The list is the first child of picker_ui_view, and every picker field reuses this
        // container, so the same ListView is read for education and job.
        ListView items = (ListView) ((android.view.ViewGroup) screen.findViewById(R.id.picker_ui_view)).getChildAt(0);
        // Each poll taps the field again to reopen the picker, because its items arrive later and
        // a single tap could show an empty list.
        waitUntil("picker items", () -> {
            click(screen, field);
            return items.getCount() > position;
        });
        // No row view is passed; the position doubles as the item id.
        items.performItemClick(null, position, position);
    }

    private static void stepTwo(NewAccountActivity screen, String mail) throws InterruptedException {
        // Education position 2 and job position 0 are what the saved row later shows as "High
        // school" and "Student".
        pick(screen, R.id.tvEducation, 2);
        pick(screen, R.id.tvJob, 0);
        type(screen, R.id.editMail, mail);
        EditText phone = screen.findViewById(R.id.editPhone);
        // The phone is typed one digit at a time, as a keyboard would, and the stored mobile is
        // asserted in its formatted form "(532) 123-4567".
        for (char digit : "5321234567".toCharArray()) {
            phone.append(String.valueOf(digit));
        }
        type(screen, R.id.editPass, "deniz12");
        click(screen, R.id.imgComplete);
        click(screen, R.id.btnContunie);
    }

    @Test
    public void newAccountIsHeldByTheStandInAndCanLogIn() throws Exception {
        NewAccountActivity screen = open(NewAccountActivity.class);
        stepOne(screen, "Aydın");
        // Idling lets the switch to the second step finish before the agreement link and the
        // step-two fields are used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(screen, R.id.tvRead);
        UserAgrement agreement = next(screen, UserAgrement.class);
        ShadowWebView web = shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webView));
        // The agreement text is loaded into the WebView with loadDataWithBaseURL, so the wait ends
        // once that call has been recorded.
        waitUntil("agreement text", () -> web.getLastLoadDataWithBaseURL() != null);
        String shown = web.getLastLoadDataWithBaseURL().data;
        // It passes if the page contains the text of any contracts row of type "1"; the message
        // shows the page when it fails.
        assertTrue(shown, backend.table("contracts").findAll("type", "1").stream()
                .anyMatch(r -> shown.contains(r.get("text"))));

        stepTwo(screen, "deniz@example.com");
        assertEquals(MainActivity.class.getName(), waitForNext(screen).getComponent().getClassName());
        Row row = backend.table("users").find("email", "deniz@example.com");
        assertNotNull(row);
        // pick returns the column values in the given order, and joining them with "|" checks all
        // six in one comparison.
        assertEquals("Aydın|5/3/2010|2|(532) 123-4567|High school|Student", String.join("|", row.pick(
                "surname", "birthday", "gender", "mobile", "education", "job")));
        User saved = prefs().getUser();
        // The user saved in prefs must carry the id of the new backend row, not a value of its
        // own.
        assertEquals(row.get("id"), saved.getId());

        // Clearing the saved user makes the login below start from a logged-out state.
        prefs().saveUser(null);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.editMail, "deniz@example.com");
        type(login, R.id.editPass, "deniz12");
        click(login, R.id.btnContunie);
        assertEquals(MainActivity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void aMailAlreadyUsedIsRefused() throws Exception {
        int users = backend.table("users").size();
        NewAccountActivity screen = open(NewAccountActivity.class);
        stepOne(screen, "Aydın");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        stepTwo(screen, "ali@example.com");
        assertEquals("This e-mail address is already in use.", waitForToast());
        // The refused sign-up must leave the users table the same size it was before the attempt.
        assertEquals(users, backend.table("users").size());
    }

    @Test
    public void stepOneRefusesAShortSurnameWithTheSurnameMessage() {
        NewAccountActivity screen = open(NewAccountActivity.class);
        // A one-letter surname stops step one; String.valueOf turns a missing error into "null",
        // so the check fails with a message rather than an exception.
        stepOne(screen, "A");
        EditText surname = screen.findViewById(R.id.editSurname);
        assertEquals(screen.getString(R.string.account_information_activity_surname_validate),
                String.valueOf(surname.getError()));
    }

    @Test
    public void backButtonsStepBackThenClose() {
        NewAccountActivity screen = open(NewAccountActivity.class);
        stepOne(screen, "Aydın");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first back press returns to step one with the typed name kept; the second closes the
        // screen.
        click(screen, R.id.layBack);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Deniz", ((TextView) screen.findViewById(R.id.editName)).getText().toString());
        click(screen, R.id.layBack);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
