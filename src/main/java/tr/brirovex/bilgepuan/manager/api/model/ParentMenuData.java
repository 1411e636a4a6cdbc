/*
 * Mutable holder of one menu entry's id, name, image and seque, all Strings stored and returned
 * exactly as set.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One guardian menu entry.
 */
public class ParentMenuData {
    private String id;
    private String name;
    private String image;
    /**
     * Returned as the same String that was set: no trimming, parsing or checking here.
     */
    private String seque;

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

    public String getSeque() {
        return seque;
    }

    public void setSeque(String seque) {
        this.seque = seque;
    }
}
