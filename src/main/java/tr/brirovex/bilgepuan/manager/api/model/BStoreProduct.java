/*
 * Holds one store product as five strings, each with a getter and setter that store and return the
 * value unchanged.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One store product.
 */
public class BStoreProduct {
    private String id;
    private String name;
    private String image;
    /**
     * Price and point are both text here and nothing converts or compares them, so any arithmetic,
     * such as checking a point balance, needs parsing by the caller.
     */
    private String price;
    private String point;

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

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
