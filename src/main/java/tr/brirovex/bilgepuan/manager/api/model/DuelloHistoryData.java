/*
 * Holds one past duel as plain text fields. Callers build it with the implicit no-argument
 * constructor, fill it through setters, and read it back through the matching getters. Every field
 * starts as null and stays null until its setter runs. No setter checks, trims or copies its
 * input, so empty strings and nulls are stored exactly as passed.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One past duel. The background colour column holds [-]-separated colours.
 */
public class DuelloHistoryData {
    /**
     * Kept as a String, so no numeric range or id format is enforced here; two objects can hold
     * the same id without any complaint.
     */
    private String duelloId;
    private String duelloTitle;
    private String duelloDetail;
    /**
     * Stored exactly as given; this class never splits, validates or counts the colours in this
     * value.
     */
    private String backgroundColor;
    /**
     * The sender group (id, name, photo) and the receiver group below mirror each other field for
     * field, so the same kind of change usually lands on both sides.
     */
    private String senderId;
    private String senderName;
    private String senderPhoto;
    private String receiverId;
    private String receiverName;
    private String receiverPhoto;

    public String getDuelloId() {
        return duelloId;
    }

    public void setDuelloId(String duelloId) {
        this.duelloId = duelloId;
    }

    public String getDuelloTitle() {
        return duelloTitle;
    }

    public void setDuelloTitle(String duelloTitle) {
        this.duelloTitle = duelloTitle;
    }

    public String getDuelloDetail() {
        return duelloDetail;
    }

    public void setDuelloDetail(String duelloDetail) {
        this.duelloDetail = duelloDetail;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhoto() {
        return senderPhoto;
    }

    public void setSenderPhoto(String senderPhoto) {
        this.senderPhoto = senderPhoto;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhoto() {
        return receiverPhoto;
    }

    public void setReceiverPhoto(String receiverPhoto) {
        this.receiverPhoto = receiverPhoto;
    }
}
