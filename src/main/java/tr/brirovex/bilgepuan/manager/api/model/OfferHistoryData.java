/*
 * Mutable holder of five String fields for one offer-history book; each setter stores the value as
 * given, without validation, so null or empty text reaches any reader unchanged.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One recommended book in the offer history.
 */
public class OfferHistoryData {
    private String id;
    private String name;
    private String level;
    /**
     * Text, so ordering or summing points needs parsing by the caller.
     */
    private String point;
    private String image;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
