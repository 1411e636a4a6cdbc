/*
 * Plain mutable holder of five String fields, each with its own getter and setter and no checks or
 * conversion, so null or empty text passes through unchanged to whoever reads it.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One recommended book on the points screen.
 */
public class OfferBookData {
    private String id;
    private String title;
    private String level;
    /**
     * Kept as text, not a number: a caller that sorts or adds points must parse it and handle a
     * value that is not numeric.
     */
    private String point;
    private String image;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
