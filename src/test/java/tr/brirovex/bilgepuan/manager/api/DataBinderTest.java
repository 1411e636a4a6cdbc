/*
 * Feeds strings cut by Splitter into DataBinder and checks that each field lands on the property
 * of its position. It also checks that a row shorter than the expected column count fails, and how
 * ResponseControl judges a status string.
 */
package tr.brirovex.bilgepuan.manager.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tr.brirovex.bilgepuan.manager.api.model.Notification;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.util.Splitter;

/** DataBinder reads fixed columns; the status check compares trimmed text. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderTest {

    @Test
    public void bindsColumnsInTheirOrder() {
        // Fields are separated by [#] and read by position, so the surname is the third field and
        // the mobile number the sixth.
        User user = DataBinder.bindUserObject(Splitter.splitObject(
                "7[#]Ali[#]Yılmaz[#]ali@example.com[#]p.png[#]0555[#]1[#]12/4/2009"));
        assertEquals("7", user.getId());
        assertEquals("Yılmaz", user.getSurname());
        assertEquals("ali@example.com", user.getEmail());
        assertEquals("0555", user.getMobile());

        // Rows are separated by [##]; the second row ends in three empty fields, so both rows have
        // seven columns.
        List<Notification> list = DataBinder.bindNotificationList(Splitter.split(
                "1[#]text one[#]title one[#]01.01.2026[#]i.png[#]FF0000[#]S[##]2[#]text two[#]t[#]d[#][#][#]"));
        assertEquals(2, list.size());
        assertEquals("text one", list.get(0).getText());
        assertEquals("title one", list.get(0).getTitle());
        assertEquals("2", list.get(1).getId());
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void shortRowIsRefused() {
        // Three fields where seven are read: the binder indexes columns directly and throws
        // instead of padding.
        DataBinder.bindNotificationList(Splitter.split("1[#]text[#]title"));
    }

    @Test
    public void statusCheck() {
        assertTrue(ResponseControl.isSuccess(" OK\n"));
        // Lower-case ok fails, so the comparison is case-sensitive.
        assertFalse(ResponseControl.isSuccess("ok"));
    }
}
