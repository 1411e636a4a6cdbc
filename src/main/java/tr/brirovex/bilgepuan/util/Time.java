/*
 * Converts between epoch milliseconds, Date values and date strings with SimpleDateFormat in the
 * default locale and time zone. It also turns a stored date string into relative text.
 * getHumanReadableDate parses through getTimeInMillis and returns the raw string when that gives
 * 0.
 */
package tr.brirovex.bilgepuan.util;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Time {

    /**
     * Pattern strings for the dateFormat parameters; DATE_FORMAT_2 uses single letters, so month
     * and day print without zero padding.
     */
    public static final String DATE_FORMAT_1 = "E, dd-MMMM-yyyy";
    public static final String DATE_FORMAT_2 = "y-M-d";
    public static final String DATE_FORMAT_3 = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_4 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_5 = "yyyy-MM-dd";

    public static String getFormattedDate(long timeInMillis, String dateFormat) {
        // A new formatter is built on each call, so none is shared between threads.
        DateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return format.format(calendar.getTime());
    }

    public static String getFormattedDate(Date date, String dateFormat) {
        DateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return format.format(date);
    }

    /**
     * date must match dateFormat from its start, else 0 is returned. Parsing uses the default
     * locale and time zone, and any text after the pattern is ignored.
     */
    public static long getTimeInMillis(String date, String dateFormat) {
        Logger.L("DATE " + date);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());

        Date d = null;
        try {
            d = format.parse(date);
            Logger.L("Formatted Date "+d.toString());
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        long timeInMilliseconds = d.getTime();

        return timeInMilliseconds;
    }

    public static CharSequence getHumanReadableDate(String rawDate, String dateFormat){

        Calendar calendar = Calendar.getInstance();

        // A string that parses to exactly the epoch also gives 0 and takes the raw-string path.
        long timeInMillis = getTimeInMillis(rawDate, dateFormat);
        // A date that cannot be read is shown as it came.
        if (timeInMillis == 0) {
            return rawDate;
        }

        // Day resolution means gaps under a day are not given in minutes or hours; "now" is the
        // Calendar made at the start.
        return DateUtils.getRelativeTimeSpanString(
                timeInMillis,         // time in milliseconds
                calendar.getTimeInMillis(),
                DateUtils.DAY_IN_MILLIS
        );

    }
}
