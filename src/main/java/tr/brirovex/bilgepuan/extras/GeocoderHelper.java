package tr.brirovex.bilgepuan.extras;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the address of a coordinate once (device Geocoder). Both getters return "" when the
 * lookup found nothing or failed.
 */
public class GeocoderHelper {

    private Address mAddress;

    public GeocoderHelper(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                mAddress = addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            mAddress = null;
        }
    }

    /**
     * @return the province (admin area), e.g. "Ankara".
     */
    public String getCityName() {
        return mAddress == null || mAddress.getAdminArea() == null ? "" : mAddress.getAdminArea();
    }

    /**
     * @return street, neighbourhood and district, those that are known, joined with ", ".
     */
    public String getShortAddress() {
        if (mAddress == null) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{mAddress.getThoroughfare(), mAddress.getSubLocality(), mAddress.getSubAdminArea()}) {
            if (!TextUtils.isEmpty(part)) {
                parts.add(part);
            }
        }
        return TextUtils.join(", ", parts);
    }
}
