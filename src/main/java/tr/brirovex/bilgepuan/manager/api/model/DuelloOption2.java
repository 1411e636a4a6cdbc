/*
 * Shaped exactly like DuelloOption1: three String fields, null until set, with getValues the only
 * getter that reads any of them back.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One answer option of a duel question.
 */
public class DuelloOption2 {
    private String id;
    private String values;
    private String correct;

    public void setId(String id) {
        this.id = id;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }
}
