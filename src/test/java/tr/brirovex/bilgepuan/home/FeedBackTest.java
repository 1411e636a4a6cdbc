/*
 * Fills the feedback form reached from the home screen of user "2" and checks what the backend
 * stores. The form builds one row per feedback_criteria entry. The test rates the first three
 * criteria, writes a comment, picks a photo through the content picker that the screen starts for
 * a result, and sends. The stored rating string shows the screen's format: each criterion id and
 * its rating joined by "[-]", with the pairs joined by "[--]".
 */
package tr.brirovex.bilgepuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.FeedBackActivity;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.backend.Row;

/** Feedback with stars per criterion, a comment and a photo. */
public class FeedBackTest extends BaseAppTest {

    @Test
    public void starsCommentAndPhotoAreSentAndStored() throws Exception {
        HomeTest.logIn("2");
        MainActivity home = HomeTest.openHome();
        home.findViewById(R.id.layGeriBildirim).performClick();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, HomeTest.nextStarted(home)).setup().get();
        LinearLayout form = screen.findViewById(R.id.lyFrom);
        // The form is ready when it holds one child per criterion in the table.
        waitUntil("criteria", () -> form.getChildCount() == backend.table("feedback_criteria").size());

        float[] stars = {4, 5, 2};
        for (int i = 0; i < stars.length; i++) {
            ((RatingBar) form.getChildAt(i).findViewById(R.id.rating_bar)).setRating(stars[i]);
        }
        ((EditText) screen.findViewById(R.id.yorum)).setText("Kitaplar çok güzel");

        // A real 8×8 PNG in the cache directory gives the picker result a readable file.
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.imgSendImage).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Hands back the file Uri with RESULT_OK, as if the user had chosen it in the picker.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        screen.findViewById(R.id.send).performClick();
        waitUntil("stored feedback", () -> backend.table("feedback").size() == 1);
        Row feedback = backend.table("feedback").get(0);
        assertEquals("2", feedback.get("userId"));
        // Criteria 1, 2 and 3 got 4, 5 and 2 stars, written as floats: "1[-]4.0", "2[-]5.0",
        // "3[-]2.0".
        assertEquals("1[-]4.0[--]2[-]5.0[--]3[-]2.0", feedback.get("rating"));
        assertEquals("Kitaplar çok güzel", feedback.get("message"));
        // Only the end of the stored file value is compared; the value itself serves as the
        // failure message.
        assertTrue(feedback.get("file"), feedback.get("file").endsWith("photo.png"));
        waitUntil("thanks", () -> "Geri bildiriminiz için teşekkür ederiz.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
