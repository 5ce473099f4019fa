/*
 * A Serializable pair of an image string list and a starting page index, both set by the
 * constructor.
 */
package com.mibetra.crm.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoViewerConfig implements Serializable {
    public List<String> imgData;
    public int currentPage = 0;

    public PhotoViewerConfig(List<String> imgData, int currentPage) {
        this.imgData = imgData;
        this.currentPage = currentPage;
    }
}
