/*
 * Mutable record of one point movement: five Strings set one at a time, with no parsing of the
 * point amount or the date.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One point movement.
 */
public class PointHistoryData {
    private String id;
    /**
     * Text, so summing points needs the caller to parse each value and deal with one that is not
     * numeric.
     */
    private String point;
    private String name;
    private String date;
    private String image;

    public void setId(String id) {
        this.id = id;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
