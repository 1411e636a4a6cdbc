/*
 * Reads the app's response classes with the Retrofit Simple XML converter, from XML that Reply
 * writes. An "OK" reply carries the user's fields joined by "[#]" and must map to a User. A "NO"
 * reply must map to its message.
 */
package tr.brirovex.bilgepuan.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import tr.brirovex.bilgepuan.manager.api.response.account.LoginResponse;

/** The app's response classes, read by the app's Simple XML converter from replies the stand-in writes. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParsingTest {

    /**
     * The converter is built for the class with no annotations and no Retrofit instance, and the
     * reply's XML is wrapped as a UTF-8 text/xml body.
     */
    private static <T> T read(Class<T> type, Reply reply) throws Exception {
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, T> converter = (Converter<ResponseBody, T>) SimpleXmlConverterFactory.create()
                .responseBodyConverter(type, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("text/xml; charset=utf-8"), reply.toXml()));
    }

    @Test
    public void loginReplyGivesTheUserOrTheMessage() throws Exception {
        LoginResponse ok = read(LoginResponse.class,
                Reply.of("OK", "1[#]Ali[#]Yılmaz[#]ali@example.com[#][#]0555[#]1[#]12/4/2009"));
        assertTrue(ok.isSuccess());
        assertEquals("Yılmaz", ok.getUser().getSurname());
        assertEquals("", ok.getUser().getPhoto());

        // The message keeps its Turkish characters, so the body must be decoded as UTF-8.
        LoginResponse no = read(LoginResponse.class, Reply.of("NO", "Şifre hatalı"));
        assertFalse(no.isSuccess());
        assertEquals("Şifre hatalı", no.getMessage());
    }
}
