/*
 * Holds one notification as seven String fields, each null until set. All but mSeque have getters,
 * and stored values are returned unchanged.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One notification of the user.
 */
public class Notification {
    private String id;
    private String text;
    private String title;
    /**
     * Plain text rather than a date type; no format is checked or converted.
     */
    private String date;
    /**
     * The accessors keep the m prefix, as getmImage and setmImage, and the same holds for mColor
     * and mSeque.
     */
    private String mImage;
    private String mColor;
    /**
     * Can be set but not read back, because this class declares no getter for it.
     */
    private String mSeque;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public String getmColor() {
        return mColor;
    }

    public void setmColor(String mColor) {
        this.mColor = mColor;
    }

    public void setmSeque(String mSeque) {
        this.mSeque = mSeque;
    }
}
