/*
 * Holds one help topic as a title and a detail, both Strings passed through unchanged.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One help topic; the detail is HTML.
 */
public class PracticalSolutionsData {
    private String title;
    /**
     * HTML markup stays in the text; rendering it is left to the caller.
     */
    private String detail;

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
}
