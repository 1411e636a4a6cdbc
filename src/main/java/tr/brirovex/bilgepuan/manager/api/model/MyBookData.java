/*
 * Holds one library book as seven String fields, each with a getter and a setter. Every field is
 * null until set, and no value is parsed or validated.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One book of my library.
 */
public class MyBookData {
    private String id;
    private String title;
    /**
     * Level and point are text, so numeric ordering needs parsing by the caller.
     */
    private String level;
    private String point;
    private String image;
    /**
     * A file reference kept as plain text; this class never opens or checks it.
     */
    private String file;
    /**
     * Raw text with no allowed set of values defined here.
     */
    private String type;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
