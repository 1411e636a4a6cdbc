/*
 * Holds one home slider announcement as four String fields with getters and setters. Each is null
 * until set, and values are stored unchanged.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One home slider announcement.
 */
public class MainScreen {
    private String id;
    private String title;
    private String image;
    /**
     * Free text with no length limit applied here.
     */
    private String detail;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
