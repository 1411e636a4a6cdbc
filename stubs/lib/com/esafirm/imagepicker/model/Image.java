/*
 * Stand-in for the ImagePicker library (com.esafirm.imagepicker), which no registry serves: a
 * picked image as ImagePicker returns it; the app reads its file path.
 */
package com.esafirm.imagepicker.model;

public class Image {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    /** Absolute path of a readable file holding the picture. */
    public String getPath() {
        return path;
    }
}
