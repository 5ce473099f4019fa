// Stand-in for PictureSelector's ImageEngine (com.luck.picture.lib.engine), which Maven Central does
// not serve: the image loader that the app hands to the selector.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
