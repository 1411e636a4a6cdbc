/*
 * Holds one duel request as sixteen String fields, filled through setters after the implicit
 * constructor and read through getters. Each field is null until its setter runs. Nothing is
 * parsed or validated, so scores, ids and status all stay text exactly as supplied. Point and the
 * time text have setters but no getters in this class.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One duel request between a sender and a receiver.
 */
public class DuelloRequestData {
    private String duelloId;
    private String senderId;
    private String senderName;
    /**
     * Kept as text like receiverPoint; a caller that compares or adds scores must parse them
     * itself, and a value such as "12a" is stored without error.
     */
    private String senderPoint;
    private String senderPhoto;
    private String receiverId;
    private String receiverName;
    private String receiverPoint;
    private String receiverPhoto;
    /**
     * Free text with no length limit or format rule applied here.
     */
    private String duelExplanation;
    /**
     * Raw text with no allowed set of values defined in this class, so any check on it depends on
     * the exact string, including case and spacing.
     */
    private String status;
    private String color;
    private String subjectTitle;
    /**
     * Held apart from subjectTitle; nothing here keeps the id and the title in step, so setting
     * one leaves the other unchanged.
     */
    private String subjectId;
    /**
     * Separate from senderPoint and receiverPoint. Along with timeText it can be stored here but
     * not read back, because this class declares no getter for either.
     */
    private String point;
    private String timeText;

    public String getDuelloId() {
        return duelloId;
    }

    public void setDuelloId(String duelloId) {
        this.duelloId = duelloId;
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

    public String getSenderPoint() {
        return senderPoint;
    }

    public void setSenderPoint(String senderPoint) {
        this.senderPoint = senderPoint;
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

    public String getReceiverPoint() {
        return receiverPoint;
    }

    public void setReceiverPoint(String receiverPoint) {
        this.receiverPoint = receiverPoint;
    }

    public String getReceiverPhoto() {
        return receiverPhoto;
    }

    public void setReceiverPhoto(String receiverPhoto) {
        this.receiverPhoto = receiverPhoto;
    }

    public String getDuelExplanation() {
        return duelExplanation;
    }

    public void setDuelExplanation(String duelExplanation) {
        this.duelExplanation = duelExplanation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }
}
