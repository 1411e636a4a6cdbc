/*
 * Holds one e-catalogue entry as eight String fields, each null until its setter runs and returned
 * unchanged by its getter. Nothing is parsed or checked when values are set.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One e-catalogue entry.
 */
public class EkatologData {
    private String id;
    private String name;
    /**
     * The name is kept as it stands; the field is plain text like the others.
     */
    private String yayinevi;
    private String image;
    /**
     * The two title and count fields pair up by their suffix, title1 with count1 and title2 with
     * count2.
     */
    private String title1;
    /**
     * Counts are text, so "12", "" and null all pass unchecked; a caller needing a number must
     * parse it and handle failure.
     */
    private String count1;
    private String title2;
    private String count2;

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

    public String getYayinevi() {
        return yayinevi;
    }

    public void setYayinevi(String yayinevi) {
        this.yayinevi = yayinevi;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getCount1() {
        return count1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getCount2() {
        return count2;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }
}
