/*
 * Pairs an image value with its caption text, both held as plain strings.
 */
package tr.brirovex.bilgepuan.manager.api.model;

public class IntroScreen {
    private String mImage;
    private String mImageText;

    public String getmImage() {
        return mImage;
    }

    public void setmImage(String mImage) {
        this.mImage = mImage;
    }

    public String getmImageText() {
        return mImageText;
    }

    public void setmImageText(String mImageText) {
        this.mImageText = mImageText;
    }
}
