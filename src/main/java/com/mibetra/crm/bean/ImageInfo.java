package com.mibetra.crm.bean;

import android.graphics.Rect;

/**
 * An image for the full-screen preview: its url and the on-screen bounds of its thumbnail, which
 * the preview opens from.
 */
public class ImageInfo {
    private String url;
    private Rect bounds;

    public ImageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
