/*
 * Checks the QR screen against the test backend. After logging in as user 1, it waits for the
 * image, decodes it with zxing and compares the text with that user's row in qr_codes. It then
 * lets time pass until the row and the image both change. The second test pauses the screen right
 * after the first code shows and advances the clock, expecting the stored code to stay the same.
 * Both tests poll with waitUntil because the screen fills itself asynchronously from backend
 * replies.
 */
package tr.brirovex.bilgepuan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.QrKod;
import tr.brirovex.bilgepuan.backend.Table;

/** The user's QR code, drawn from the stand-in's code and renewed. */
public class QrKodTest extends BaseAppTest {

    /**
     * The text of the QR code the screen shows, read back with zxing. The image holds nothing but
     * the code; without that hint, zxing misses about one code in seventy.
     */
    private static String shownCode(QrKod screen) throws Exception {
        // Takes the bitmap behind the ImageView; the cast assumes the drawable is already a
        // BitmapDrawable, which every caller waits for first.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects for a width-by-height image.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void showsTheUsersCodeAsQrAndRenewsIt() throws Exception {
        HomeTest.logIn("1");
        QrKod screen = Robolectric.buildActivity(QrKod.class).setup().get();
        Table codes = backend.table("qr_codes");
        waitUntil("QR code", () -> ((ImageView) screen.findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable);
        String first = codes.find("userId", "1").get("code");
        assertEquals(first, shownCode(screen));
        assertEquals(backend.table("home_settings").find("key", "qr_title").get("value"),
                ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        // Moves the main looper's clock 32 seconds ahead so that timers the screen posted within
        // that span fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        waitUntil("renewed code", () -> !codes.find("userId", "1").get("code").equals(first));
        String renewed = codes.find("userId", "1").get("code");
        // Decoding can throw while the image is still the old one or not yet readable; the catch
        // turns that into false so waitUntil polls again.
        waitUntil("renewed QR", () -> {
            try {
                return shownCode(screen).equals(renewed);
            } catch (Exception e) {
                return false;
            }
        });
        assertNotEquals(first, renewed);
        // Renewing replaces the user's row rather than adding one, so the table still holds a
        // single code.
        assertEquals(1, codes.size());
    }

    @Test
    public void leavingAsTheCodeShowsRenewsNothingInTheBackground() throws Exception {
        HomeTest.logIn("1");
        ActivityController<QrKod> controller = Robolectric.buildActivity(QrKod.class).setup();
        ImageView image = controller.get().findViewById(R.id.img);
        waitUntil("QR code", () -> image.getDrawable() instanceof BitmapDrawable);
        String shown = backend.table("qr_codes").find("userId", "1").get("code");
        // the countdown would start a second after the code shows
        controller.pause();
        // With the screen paused, 61 seconds of clock time must not trigger any renewal request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitForReplies();
        assertEquals(shown, backend.table("qr_codes").find("userId", "1").get("code"));
    }
}
