/*
 * Tests the agenda opened from home. It waits for the calendar markers, then checks that each of
 * three days has one event. Each event's color depends on whether that day is already past when
 * the test runs, and another day has no marker. It then calls the screen's calendar listener to
 * pick days and checks the entries listed for each one.
 */
package tr.brirovex.bilgepuan.exam;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.agenda.MainAgenda;

/** The agenda's marked days and a day's entries. */
public class AgendaTest extends ExamTestBase {

    private static Date day(String day) throws Exception {
        // Parses to the start of that day in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").parse(day);
    }

    @Test
    public void marksTheDaysWithEntriesAndListsADaysEntries() throws Exception {
        logIn("1");
        MainAgenda screen = open(MainAgenda.class, fromHome("SEGUEFORAGENDAVIEW"));
        CompactCalendarView calendar = screen.findViewById(R.id.calendarView);
        // Waits until markers are loaded, checking either the epoch day or a day known to have an
        // entry.
        waitUntil("markers", () -> !calendar.getEvents(new Date(0)).isEmpty() || marked(calendar));
        for (String d : new String[] {"2026-12-10", "2026-12-20", "2027-01-05"}) {
            List<Event> events = calendar.getEvents(day(d));
            assertEquals(d, 1, events.size());
            // Past days expect the first color and today or later the second, so which one is
            // expected changes with the run date.
            int expected = LocalDate.parse(d).isBefore(LocalDate.now()) ? 0x903A3A3A : 0xFFD81010;
            assertEquals(d, expected, events.get(0).getColor());
        }
        assertEquals(0, calendar.getEvents(day("2026-12-22")).size()); // Ayşe's entry

        // The listener is read from the screen's private field by reflection and called with a
        // day, as the calendar would call it on a tap.
        CompactCalendarView.CompactCalendarViewListener tap = ReflectionHelpers.getField(screen, "mCalendarViewListener");
        RecyclerView list = screen.findViewById(R.id.rvAgenda);
        tap.onDayClick(day("2026-12-20"));
        // The chosen day has two entries, and the first shows its name and the time "09:30".
        waitUntil("day's entries", () -> count(list) == 2);
        assertEquals("Matematik Denemesi", ((TextView) item(list, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("09:30", ((TextView) item(list, 0).findViewById(R.id.tvDate)).getText().toString());

        tap.onDayClick(day("2026-12-21"));
        // A day with no entries must empty the list, not keep the previous day's rows.
        waitUntil("empty day", () -> count(list) == 0);
    }

    private static boolean marked(CompactCalendarView calendar) {
        try {
            return !calendar.getEvents(day("2026-12-20")).isEmpty();
        } catch (Exception e) {
            // The parse's checked exception is wrapped so marked can be used inside the wait's
            // lambda.
            throw new IllegalStateException(e);
        }
    }
}
