/*
 * Holds one taken exam of the second history tab as six String fields with getters and setters.
 * Each is null until set, and no value is parsed.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One taken exam of the second history tab.
 */
public class ExamHistory2 {
    private String id;
    private String title;
    private String point;
    private String date;
    /**
     * Text like point, so "007" and "7" are stored as different values.
     */
    private String number;
    /**
     * No allowed status values are defined here; comparisons depend on the exact text.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
