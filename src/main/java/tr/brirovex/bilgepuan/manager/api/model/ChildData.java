/*
 * Holds one child record as four strings that are set and read back unchanged. No field is
 * validated, so each reads null until set.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One child of a guardian.
 */
public class ChildData {
    private String id;
    private String name;
    private String detail;
    private String photo;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
