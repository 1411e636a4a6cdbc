/*
 * Pairs one slider image with a free-form data String; both are stored and returned without
 * change.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One slider image with its data.
 */
public class SliderData {
    private String image;
    private String data;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
