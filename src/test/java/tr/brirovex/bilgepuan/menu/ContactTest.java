/*
 * Opens the Contact screen with location permissions granted and GPS enabled, feeds it a simulated
 * fix, and waits until the first row of the backend's contacts table fills the name and address
 * fields. It then taps the phone, mail and map areas in turn. Each tap's Intent is taken, in
 * order, from Robolectric's queue of started activities.
 */
package tr.brirovex.bilgepuan.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.menu.Contact;

/**
 * Contact points from the stand-in once the device location came through
 * LocationHelper; call, mail and directions start their intents.
 */
public class ContactTest extends MenuTestBase {

    @Test
    public void contactPointsArriveAfterTheLocationAndTheButtonsStartTheirIntents() throws Exception {
        logIn("1");
        // Renames the first contact and sets its phone so the assertions below can only pass on
        // values read from this row.
        backend.table("contacts").get(0).set("name", "Bilgepuan Kadıköy").set("phone", "02165556677");
        // CALL_PHONE is granted too because the call is started with ACTION_CALL, which dials
        // directly.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final Contact screen = open(Contact.class);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.99);
        here.setLongitude(29.03);
        here.setTime(System.currentTimeMillis());
        // Delivers the fix to the location listeners the screen registered; the contacts are
        // awaited only after this.
        shadowOf(locations).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        final TextView name = screen.findViewById(R.id.text1);
        waitUntil("contact points", () -> "Bilgepuan Kadıköy".equals(name.getText().toString()));
        assertEquals(backend.table("contacts").get(0).get("adres"),
                ((TextView) screen.findViewById(R.id.text2)).getText().toString());

        screen.findViewById(R.id.layPhone).performClick();
        // Tapping the phone area opens a confirmation dialog; its positive button starts the call.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02165556677", call.getDataString());

        screen.findViewById(R.id.layMail).performClick();
        // The mail tap starts a chooser, so the ACTION_SENDTO intent is read from its
        // EXTRA_INTENT.
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("info@bilgepuan.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        screen.findViewById(R.id.layMap).performClick();
        // The destination differs from the simulated device position 40.99, 29.03 and is written
        // with four decimals.
        assertEquals("https://maps.google.com/maps?daddr=41.0700,29.0100",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
