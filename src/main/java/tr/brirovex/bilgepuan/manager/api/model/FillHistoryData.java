/*
 * Holds one past fill-in answer as five String fields, each null until set. All but id have
 * getters. The date and status are text and are never parsed here.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One past fill-in-the-blank answer.
 */
public class FillHistoryData {
    private String id;
    private String date;
    private String message;
    private String status;
    /**
     * Kept apart from message; setting one leaves the other untouched.
     */
    private String text;

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
