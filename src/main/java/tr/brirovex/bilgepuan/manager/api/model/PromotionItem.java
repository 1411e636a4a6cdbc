/*
 * Mutable holder of one promotion code's five String fields, each stored exactly as set and
 * returned by a matching getter, with no checks.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One promotion code of the user.
 */
public class PromotionItem {
    private String id;
    private String title;
    private String detail;
    private String date;
    /**
     * The snake-case name is repeated in the accessors (getActivation_status), so a rename must
     * cover field and accessors together; the value is text, not a boolean, so callers compare
     * strings.
     */
    private String activation_status;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getActivation_status() {
        return activation_status;
    }

    public void setActivation_status(String activation_status) {
        this.activation_status = activation_status;
    }
}
