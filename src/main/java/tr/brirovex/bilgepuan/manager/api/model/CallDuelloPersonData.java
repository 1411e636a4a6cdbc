/*
 * Holds one person who can be challenged as eight text fields. Setters store values as given and
 * getters return them unchanged, with no validation.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One person that can be challenged to a duel.
 */
public class CallDuelloPersonData {
    private String id;
    private String name;
    /**
     * Point is text, so sorting people by it needs parsing. Comparing the strings directly orders
     * by characters, so "10" sorts before "9".
     */
    private String point;
    private String photo;
    private String number;
    private String pointLimit;
    private String message;
    /**
     * The color string is stored raw; its format is not checked here.
     */
    private String color;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPointLimit(String pointLimit) {
        this.pointLimit = pointLimit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
