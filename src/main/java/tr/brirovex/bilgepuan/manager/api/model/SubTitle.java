package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One store sub title; the date column holds its products string.
 */
public class SubTitle {
    private String id;
    private String name;
    private String date;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
