/*
 * Exercises the project's own Splitter, Base64 and Validator helpers on fixed inputs, with
 * Robolectric as runner. The Splitter cases show which bracketed separator each method splits rows
 * and fields on. The Base64 case checks wrapping, trimming, and that the output decodes with the
 * JDK's MIME decoder. The Validator cases sit on both sides of each limit.
 */
package tr.brirovex.bilgepuan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules every request and reply rests on: list separators, Base64 fields, form checks. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void splitKeepsEmptyFieldsAndShortRows() {
        // Rows split on [##] and fields on [#]; a trailing [#] keeps an empty third field.
        assertEquals(Arrays.asList(Arrays.asList("1", "a", ""), Arrays.asList("2", "b", "x")),
                Splitter.split("1[#]a[#][##]2[#]b[#]x"));
        // An empty part is one row with one empty field; a trailing separator adds a short row.
        assertEquals(Collections.singletonList(Collections.singletonList("")), Splitter.split(""));
        assertEquals(Arrays.asList(Arrays.asList("1", "a"), Collections.singletonList("")),
                Splitter.split("1[#]a[##]"));
    }

    @Test
    public void otherSeparatorsDoNotMatchInsideEachOther() {
        // split1 uses [###] for rows and [##] for fields, so [#] stays inside a field; splitLine
        // uses [--] and [-] the same way.
        assertEquals(Arrays.asList(Arrays.asList("a", "b[#]c"), Collections.singletonList("d")),
                Splitter.split1("a[##]b[#]c[###]d"));
        assertEquals(Arrays.asList(Arrays.asList("x", ""), Collections.singletonList("y")),
                Splitter.splitLine("x[-][--]y"));
        assertEquals(Arrays.asList("m", "b", "link"), Splitter.splitLineObject("m[-]b[-]link"));
        // Two trailing [#] give two empty fields, not none.
        assertEquals(Arrays.asList("1", "", ""), Splitter.splitObject("1[#][#]"));
    }

    @Test
    public void productsAndHeadersSkipTheHeaderGroup() {
        // Cut on [###], the groups are H[##]x, P1[##]a and P2; the first is skipped and the
        // leading field of each other group gives P1 and P2.
        assertEquals(Arrays.asList("P1", "P2"), Splitter.splitProducts("H[##]x[###]P1[##]a[###]P2"));
        assertEquals(Arrays.asList("A", "B"), Splitter.splitHeaders("A[##]x[###]1[##]B[###]2"));
    }

    @Test
    public void base64RoundTripsTextLongerThanOneLine() {
        // Forty x's make the encoded text longer than one 76-character line.
        String text = "Çağrı öğrenci şifresi: " + new String(new char[40]).replace('\0', 'x') + " ığüşöç İĞÜŞÖÇ";
        String encoded = Base64.encode("  " + text + "  ");
        assertTrue("wrapped at 76 characters", encoded.contains("\n"));
        assertFalse(encoded.endsWith("\n"));
        // The surrounding spaces do not come back. The JDK's MIME decoder, which trims nothing,
        // gives the same text, so encode drops them before encoding.
        assertEquals(text, Base64.decode(encoded));
        assertEquals(text, new String(java.util.Base64.getMimeDecoder().decode(encoded),
                java.nio.charset.StandardCharsets.UTF_8));
        // A null string encodes to an empty result and an empty input decodes to one; an int has
        // its own encode overload.
        assertEquals("", Base64.encode((String) null));
        assertEquals("", Base64.decode(""));
        assertEquals("NDI=", Base64.encode(42));
    }

    @Test
    public void validatorRules() {
        // Inputs are trimmed first: a name needs more than two letters and no digit, and a
        // password needs six characters after trimming, where five is too few.
        assertTrue(Validator.name(" Ayşe "));
        assertFalse(Validator.name("Al"));
        assertFalse(Validator.name("Ali3"));
        assertTrue(Validator.mail(" ali@example.com "));
        assertFalse(Validator.mail("ali@"));
        assertTrue(Validator.password(" 123456 "));
        assertFalse(Validator.password(" 12345 "));
        // Ten digits pass as a phone number; five do not.
        assertTrue(Validator.phone("5551112233"));
        assertFalse(Validator.phone("12345"));
    }
}
