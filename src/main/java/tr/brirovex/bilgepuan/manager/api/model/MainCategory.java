/*
 * Holds one home-grid category as six String fields, each null until set. Id, title, image and
 * seque have getters; badge and status can only be set here.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One category of the home grid.
 */
public class MainCategory {
    private String id;
    private String title;
    private String image;
    private String seque;
    /**
     * Badge and status are raw text with no numeric form or allowed values enforced.
     */
    private String badge;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSeque() {
        return seque;
    }

    public void setSeque(String seque) {
        this.seque = seque;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
