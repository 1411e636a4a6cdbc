/*
 * Reads a chat messages reply whose <row> carries the message payload in part1 and a status in
 * part2. getMessages decodes part1, logs it, and binds it through Splitter.split and
 * DataBinder.bindChatMessageItems. getStatus returns the decoded part2. These @Root annotations
 * omit strict = false, so Simple XML's default strict mode applies and an unexpected element in
 * the reply makes the read fail.
 */
package tr.brirovex.bilgepuan.manager.api.response.friend;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.ChatMessage;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response")
public class GetChatMessagesResponse {

    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return this.rows.row.getPart1();
    }

    /**
     * Returns part1 exactly as received, without Base64.decode, for callers that need the raw
     * field.
     */
    public String getEncodedPart1() {
        return this.rows.row.part1;
    }

    public String getPart2() {
        return this.rows.row.getPart2();
    }

    public List<ChatMessage> getMessages() {
        String jsonData = getPart1();
        Logger.L(jsonData);
        return DataBinder.bindChatMessageItems(Splitter.split(jsonData));
    }

    public String getStatus() {
        return getPart2();
    }


    @Root(name = "rows")
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row")
        static class Row {
            @Element(required = false)
            private String part1;
            /**
             * Required, so a reply with no <part2> fails to deserialize.
             */
            @Element
            private String part2;

            /**
             * No empty check: the raw field, null when <part1> is absent, goes straight to
             * Base64.decode.
             */
            public String getPart1() {
                return Base64.decode(part1);
            }

            public String getPart2() {
                return Base64.decode(part2);
            }
        }
    }
}
