/*
 * Holds one result row as a name and two values, all String and null until set. Its shape matches
 * DuelloHistoryDetailData field for field.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One result row: a name and two values.
 */
public class ExamHistoryDetail {
    private String name;
    private String values1;
    private String values2;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValues1() {
        return values1;
    }

    public void setValues1(String values1) {
        this.values1 = values1;
    }

    public String getValues2() {
        return values2;
    }

    public void setValues2(String values2) {
        this.values2 = values2;
    }
}
