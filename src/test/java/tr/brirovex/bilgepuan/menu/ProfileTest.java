/*
 * Edits AccountSetting's fields as user 1 and checks what reaches the backend's users table and
 * the user kept by app().getPreferencesHelper(). Fields are filled keystroke by keystroke, so any
 * watcher on them reacts as to real typing. Validation errors are checked right after each save
 * tap, while backend replies, such as the refusal of a taken address or an uploaded photo, are
 * awaited with waitUntil. The photo test writes bytes to a cache file, returns it as the picker
 * result, and downloads the stored photo through the backend's file URL to compare.
 */
package tr.brirovex.bilgepuan.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.menu.AccountSetting;
import tr.brirovex.bilgepuan.backend.Row;

/** Edit the profile, change the profile photo (AccountSetting). */
public class ProfileTest extends MenuTestBase {

    /**
     * Clears the field and appends one character at a time, so text watchers fire per character as
     * with a keyboard.
     */
    private static void type(EditText field, String text) {
        field.setText("");
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    @Test
    public void profileIsSentKeptAndShownAgain() throws Exception {
        logIn("1");
        AccountSetting screen = open(AccountSetting.class);
        type((EditText) screen.findViewById(R.id.editName), "Ali Can");
        type((EditText) screen.findViewById(R.id.editSurname), "Yıldız");
        type((EditText) screen.findViewById(R.id.editMail), "alican@example.com");
        EditText phone = screen.findViewById(R.id.editPhone);
        type(phone, "5321234567");
        // Read after typing because what the field shows can differ from what was typed; the
        // backend must store exactly what is shown.
        final String shownPhone = phone.getText().toString().trim();
        screen.findViewById(R.id.laySave).performClick();
        final Row user = backend.table("users").find("id", "1");
        // Waits on the email, then checks the other fields once it has changed.
        waitUntil("saved", () -> user.get("email").equals("alican@example.com"));
        assertEquals("Ali Can", user.get("name"));
        assertEquals("Yıldız", user.get("surname"));
        assertEquals(shownPhone, user.get("mobile"));
        waitUntil("stored locally", () -> "Ali Can".equals(app().getPreferencesHelper().getUser().getName()));

        // A fresh screen fills its fields from the kept user, so the saved values show again.
        AccountSetting again = open(AccountSetting.class);
        assertEquals("Yıldız", ((EditText) again.findViewById(R.id.editSurname)).getText().toString());
        assertEquals("alican@example.com", ((EditText) again.findViewById(R.id.editMail)).getText().toString());
        assertEquals(shownPhone, ((EditText) again.findViewById(R.id.editPhone)).getText().toString());
    }

    @Test
    public void badFieldsAreRefused() throws Exception {
        logIn("1");
        AccountSetting screen = open(AccountSetting.class);
        EditText mail = screen.findViewById(R.id.editMail);
        type(mail, "ali@");
        screen.findViewById(R.id.laySave).performClick();
        // An address with nothing after @ gets an error at once, before any request.
        assertNotNull(mail.getError());

        type(mail, "ali@example.com");
        EditText name = screen.findViewById(R.id.editName);
        type(name, "A1");
        screen.findViewById(R.id.laySave).performClick();
        // Fixing the mail clears its error; the digit in the name is now what gets refused.
        assertNull(mail.getError());
        assertNotNull(name.getError());

        // The stand-in refuses an e-mail address that another user has.
        type(name, "Ali");
        type(mail, "ayse@example.com");
        screen.findViewById(R.id.laySave).performClick();
        final String taken = backend.table("menu_texts").find(r -> r.get("key").equals("mail_taken")
                && r.get("language").equals("2")).get("text");
        waitUntil("refusal", () -> taken.equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, neither the backend row nor the kept user changes.
        assertEquals("ali@example.com", backend.table("users").find("id", "1").get("email"));
        assertEquals("ali@example.com", app().getPreferencesHelper().getUser().getEmail());
    }

    @Test
    public void newPhotoIsUploadedAndServed() throws Exception {
        logIn("1");
        AccountSetting screen = open(AccountSetting.class);
        screen.findViewById(R.id.changeImg).performClick();
        // The photo button asks for content through startActivityForResult.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4, 5};
        File file = new File(screen.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        // Returns the file as the picker's result, as the system would after a pick.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        final Row user = backend.table("users").find("id", "1");
        // The stored name starts with profile- followed by the user id.
        waitUntil("uploaded", () -> user.get("photo").startsWith("profile-1-"));
        final String url = backend.fileUrl(user.get("photo"));
        // The kept user holds the full URL built by fileUrl, not the bare name.
        waitUntil("photo kept", () -> url.equals(app().getPreferencesHelper().getUser().getPhoto()));
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
        }
        // The served file must match the written bytes exactly.
        assertArrayEquals(bytes, served.toByteArray());
    }
}
