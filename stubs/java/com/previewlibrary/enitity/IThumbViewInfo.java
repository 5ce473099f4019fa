// Stand-in for ZoomPreviewPicture's IThumbViewInfo (com.previewlibrary.enitity, package name spelled
// as in the library), which Maven Central does not serve: one image for the preview, its url and the
// on-screen bounds of its thumbnail.
package com.previewlibrary.enitity;

import android.graphics.Rect;

public interface IThumbViewInfo {
    String getUrl();

    Rect getBounds();
}
