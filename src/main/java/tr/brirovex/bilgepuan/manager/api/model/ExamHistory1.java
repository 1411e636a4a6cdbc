/*
 * Holds one taken exam of the first history tab as nine String fields. Each starts null and is
 * stored unchanged by its setter. All fields except resultStatus have a getter.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One taken exam of the first history tab.
 */
public class ExamHistory1 {
    private String id;
    private String name;
    private String level;
    private String point;
    private String image;
    /**
     * The accessors are getdTitle and setdTitle, keeping the lowercase d of the field name, so any
     * code looking for getDTitle will not find them.
     */
    private String dTitle;
    /**
     * Plain text rather than a date type; no format is checked.
     */
    private String date;
    /**
     * resultText can be read back, while resultStatus below can only be set through this class.
     */
    private String resultText;
    private String resultStatus;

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

    public String getdTitle() {
        return dTitle;
    }

    public void setdTitle(String dTitle) {
        this.dTitle = dTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
