package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One job to pick at sign-up.
 */
public class JobStatusData {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
