/*
 * Holds one friend-settings menu row as seven String fields, each null until set. Only name, image
 * and seque have getters.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One friend-settings menu row.
 */
public class FriendSettingData {
    private String name;
    private String image;
    private String type;
    /**
     * Unlike FriendshipSettings, which keeps badge, type and toggle as ints, this class keeps them
     * as text, so a value such as "abc" is accepted.
     */
    private String badge;
    private String profilSegment;
    /**
     * The field names toogle and seque are spelt as they stand, and their accessors follow that
     * spelling.
     */
    private String toogle;
    private String seque;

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

    public void setType(String type) {
        this.type = type;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setProfilSegment(String profilSegment) {
        this.profilSegment = profilSegment;
    }

    public void setToogle(String toogle) {
        this.toogle = toogle;
    }

    public String getSeque() {
        return seque;
    }

    public void setSeque(String seque) {
        this.seque = seque;
    }
}
