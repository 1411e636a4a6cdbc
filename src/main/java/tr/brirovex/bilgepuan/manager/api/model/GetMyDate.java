/*
 * Holds one string of date values, with no parsing or checks.
 */
package tr.brirovex.bilgepuan.manager.api.model;

public class GetMyDate {

    private String dateValues;

    public String getDateValues() {
        return dateValues;
    }

    public void setDateValues(String dateValues) {
        this.dateValues = dateValues;
    }
}
