/*
 * Holds one side-menu entry as five String fields, each null until set. Name, url and seque have
 * getters, while id and badge can only be set here.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One entry of the side menu.
 */
public class LeftMenuData {
    private String id;
    private String name;
    /**
     * Stored as plain text; no URL parsing or checking happens here.
     */
    private String url;
    private String seque;
    private String badge;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
}
