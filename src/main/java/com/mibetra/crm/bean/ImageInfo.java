package com.mibetra.crm.bean;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * An image for the full-screen preview: its url and the on-screen bounds of its thumbnail, which
 * the preview opens from.
 */
public class ImageInfo implements IThumbViewInfo {
    private String url;
    private Rect bounds;

    public ImageInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
