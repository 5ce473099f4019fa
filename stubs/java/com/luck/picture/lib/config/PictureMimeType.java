// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config), which Maven Central
// does not serve: the choose mode constant for images.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
