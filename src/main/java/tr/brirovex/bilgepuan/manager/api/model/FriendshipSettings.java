/*
 * Holds one friendship setting row with three int fields and four String fields, each with a
 * getter and a setter. The ints start at 0 and the Strings at null.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One friendship setting row.
 */
public class FriendshipSettings {
    private String name;
    private String image;
    /**
     * Because type, badgeValue and toggleValue are primitives, an unset value reads as 0, the same
     * as an explicit 0, so a caller cannot tell "not set" from zero.
     */
    private int type;
    private int badgeValue;
    /**
     * Text, unlike the int fields around it; no format is enforced.
     */
    private String segmentValue;
    private int toggleValue;
    /**
     * This class spells the field segue, while FriendSettingData uses seque for its matching
     * field.
     */
    private String segue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
    }

    public String getSegmentValue() {
        return segmentValue;
    }

    public void setSegmentValue(String segmentValue) {
        this.segmentValue = segmentValue;
    }

    public int getToggleValue() {
        return toggleValue;
    }

    public void setToggleValue(int toggleValue) {
        this.toggleValue = toggleValue;
    }

    public String getSegue() {
        return segue;
    }

    public void setSegue(String segue) {
        this.segue = segue;
    }
}
