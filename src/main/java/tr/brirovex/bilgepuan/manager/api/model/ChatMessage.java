package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One chat message. The type column tells whether the user sent it (shown on the right) or
 * received it (shown on the left).
 */
public class ChatMessage {
    public static final String TYPE_SENDER = "1";
    public static final String TYPE_RECEIVER = "2";

    private String type;
    private String date;
    private String text;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setId(String id) {
        this.id = id;
    }
}
