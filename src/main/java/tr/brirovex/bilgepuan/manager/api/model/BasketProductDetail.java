/*
 * Holds one basket product line as strings that are set and read back without checks or
 * conversion.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One product line in the basket.
 */
public class BasketProductDetail {
    private String id;
    private String name;
    private String image;
    /**
     * Price is stored as text, so totalling a basket means parsing each line's value first. A null
     * price, left when the setter is never called, fails at that parse.
     */
    private String price;
    private String salesType;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }
}
