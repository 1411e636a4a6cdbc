package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One education level to pick at sign-up.
 */
public class EducationStatusData {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
