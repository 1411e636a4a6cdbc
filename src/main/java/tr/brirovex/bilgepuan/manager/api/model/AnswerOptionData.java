/*
 * Holds one answer option as three strings that are set and read back unchanged.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One answer option of an exam question; the correct-status flag stays text.
 */
public class AnswerOptionData {
    private String id;
    private String text;
    /**
     * Kept as text rather than a boolean, so a reader must compare the string value itself to
     * decide correctness. It is null until set.
     */
    private String correctStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCorrectStatus() {
        return correctStatus;
    }

    public void setCorrectStatus(String correctStatus) {
        this.correctStatus = correctStatus;
    }
}
