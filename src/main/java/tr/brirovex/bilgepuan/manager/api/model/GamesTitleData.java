/*
 * Holds one games menu page as four String fields, each null until set. All but id have getters,
 * and values are returned unchanged.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One games menu page; the sub titles stay one [--]-separated string.
 */
public class GamesTitleData {
    private String id;
    private String name;
    private String image;
    /**
     * Stored whole; this class never splits it into GamesSubTitle objects.
     */
    private String subTitle;

    public void setId(String id) {
        this.id = id;
    }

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

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
