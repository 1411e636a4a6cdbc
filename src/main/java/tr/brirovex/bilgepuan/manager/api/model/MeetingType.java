/*
 * Holds one meeting type with an int id that defaults to 0 and two Strings that default to null;
 * all three can be set but not read through this class.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One agenda meeting type.
 */
public class MeetingType {
    private int id;
    private String title;
    private String icon;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
