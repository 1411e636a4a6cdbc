/*
 * Holds one game of a menu page as five String fields, each null until set. Only name and seque
 * have getters; id, image and count are set but not read back here.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One game of a games menu page.
 */
public class GamesSubTitle {
    private String id;
    private String name;
    private String image;
    private String seque;
    /**
     * A count kept as text and never parsed here.
     */
    private String count;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setCount(String count) {
        this.count = count;
    }
}
