package tr.brirovex.bilgepuan.manager.api.model;

/**
 * Holds one target history entry as ten strings, grouped by blank lines into the request title
 * with its period name and date, a point target with title, value and status image, a certificate
 * target with title, name and status image, and an overall status. Each field has a plain getter
 * and setter whose name repeats the field name letter for letter, so renaming a field means
 * renaming its accessors to match. Nothing here parses the date or value or checks any field, and
 * unset fields stay null.
 */
public class TargetHistoryData {
    private String request_title;
    private String reqeust_period_name;
    private String reqeust_period_date;

    /**
     * The point value is stored as text, so no numeric range is enforced here.
     */
    private String request_target_point_title;
    private String request_target_point_value;
    /**
     * Status images are held as strings; this class does not load or check them.
     */
    private String request_target_point_status_image;

    private String request_target_cert_title;
    private String request_target_cert_name;
    private String request_target_cert_status_image;

    /**
     * The overall status is separate from the point and certificate status images, and nothing
     * here keeps them consistent.
     */
    private String request_target_status;

    public String getRequest_title() {
        return request_title;
    }

    public void setRequest_title(String request_title) {
        this.request_title = request_title;
    }

    public String getReqeust_period_name() {
        return reqeust_period_name;
    }

    public void setReqeust_period_name(String reqeust_period_name) {
        this.reqeust_period_name = reqeust_period_name;
    }

    public String getReqeust_period_date() {
        return reqeust_period_date;
    }

    public void setReqeust_period_date(String reqeust_period_date) {
        this.reqeust_period_date = reqeust_period_date;
    }

    public String getRequest_target_point_title() {
        return request_target_point_title;
    }

    public void setRequest_target_point_title(String request_target_point_title) {
        this.request_target_point_title = request_target_point_title;
    }

    public String getRequest_target_point_value() {
        return request_target_point_value;
    }

    public void setRequest_target_point_value(String request_target_point_value) {
        this.request_target_point_value = request_target_point_value;
    }

    public String getRequest_target_point_status_image() {
        return request_target_point_status_image;
    }

    public void setRequest_target_point_status_image(String request_target_point_status_image) {
        this.request_target_point_status_image = request_target_point_status_image;
    }

    public String getRequest_target_cert_title() {
        return request_target_cert_title;
    }

    public void setRequest_target_cert_title(String request_target_cert_title) {
        this.request_target_cert_title = request_target_cert_title;
    }

    public String getRequest_target_cert_name() {
        return request_target_cert_name;
    }

    public void setRequest_target_cert_name(String request_target_cert_name) {
        this.request_target_cert_name = request_target_cert_name;
    }

    public String getRequest_target_cert_status_image() {
        return request_target_cert_status_image;
    }

    public void setRequest_target_cert_status_image(String request_target_cert_status_image) {
        this.request_target_cert_status_image = request_target_cert_status_image;
    }

    public String getRequest_target_status() {
        return request_target_status;
    }

    public void setRequest_target_status(String request_target_status) {
        this.request_target_status = request_target_status;
    }
}
