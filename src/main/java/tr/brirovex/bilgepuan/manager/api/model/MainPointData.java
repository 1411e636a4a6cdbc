/*
 * Holds one tab title as three String fields with getters and setters; each is null until set and
 * returned unchanged.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One tab title of a title strip.
 */
public class MainPointData {
    private String id;
    private String name;
    private String seque;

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

    public String getSeque() {
        return seque;
    }

    public void setSeque(String seque) {
        this.seque = seque;
    }
}
