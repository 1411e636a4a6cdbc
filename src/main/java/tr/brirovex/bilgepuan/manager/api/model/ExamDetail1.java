/*
 * Holds one exam of the first tab as nine String fields with a getter and a setter for each. Every
 * field starts null, and setters store their input unchanged, so empty or malformed text passes
 * through.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One exam of the first exam tab.
 */
public class ExamDetail1 {
    private String id;
    private String name;
    /**
     * Level and point are text, so a caller comparing or sorting them numerically has to parse
     * them and handle values that do not parse.
     */
    private String level;
    private String point;
    private String image;
    private String info1;
    /**
     * The date is a plain String; no date type or format is applied, so whatever text the caller
     * passes is what the getter returns.
     */
    private String date;
    /**
     * info1, info2 and info3 are three independent free-text slots with no order or relation
     * enforced between them.
     */
    private String info2;
    private String info3;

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

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }
}
