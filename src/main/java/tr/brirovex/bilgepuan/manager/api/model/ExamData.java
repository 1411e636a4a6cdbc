/*
 * Holds one exam category as five String fields, all null until set. Only id and title have
 * getters; badge, datalist and type can be set but not read back through this class.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One exam category; the data list stays one unsplit string.
 */
public class ExamData {
    private String id;
    private String title;
    /**
     * Text like every other field here; no numeric form is required.
     */
    private String badge;
    private String datalist;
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

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setDatalist(String datalist) {
        this.datalist = datalist;
    }

    public void setType(String type) {
        this.type = type;
    }
}
