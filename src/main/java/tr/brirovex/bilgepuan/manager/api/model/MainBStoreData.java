/*
 * Holds one store book line as seven String fields, each with a getter and a setter and null until
 * set. Nothing is parsed, so prices stay text exactly as supplied.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One store book line with two prices.
 */
public class MainBStoreData {
    private String id;
    private String name;
    private String image;
    /**
     * price1 goes with price1Values and price2 with price2Values, by suffix; nothing here keeps
     * the two members of a pair consistent.
     */
    private String price1;
    /**
     * Text, so a caller doing arithmetic must parse it and handle values that do not parse.
     */
    private String price1Values;
    private String price2;
    private String price2Values;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice1Values() {
        return price1Values;
    }

    public void setPrice1Values(String price1Values) {
        this.price1Values = price1Values;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getPrice2Values() {
        return price2Values;
    }

    public void setPrice2Values(String price2Values) {
        this.price2Values = price2Values;
    }
}
