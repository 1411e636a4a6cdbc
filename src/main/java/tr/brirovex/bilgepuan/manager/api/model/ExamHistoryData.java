/*
 * Holds one name and value pair as two String fields, each null until set and returned unchanged
 * by its getter.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One name/value pair of an exam result.
 */
public class ExamHistoryData {
    private String name;
    private String values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
