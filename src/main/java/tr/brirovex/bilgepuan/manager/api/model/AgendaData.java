/*
 * Carries one agenda entry as plain strings that a caller sets and reads back. Time, title and
 * color are stored without conversion, so their format is whatever the caller supplies and each
 * reads null until set.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One agenda entry of a day.
 */
public class AgendaData {
    private String time;
    private String title;
    private String color;
    private String seque;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSeque(String seque) {
        this.seque = seque;
    }
}
