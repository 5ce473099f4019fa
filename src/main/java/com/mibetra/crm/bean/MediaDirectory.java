/*
 * Groups album images under one folder. The name and path are fixed at construction. getMediaData
 * returns the list itself, which starts empty, so callers add images to it directly.
 */
package com.mibetra.crm.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹：名称、路径及其中的图片
 */
public class MediaDirectory {
    private String name;
    private String dirPath;
    private List<AlbumInfo> mediaData = new ArrayList<>();

    public MediaDirectory(String name, String dirPath) {
        this.name = name;
        this.dirPath = dirPath;
    }

    public String getName() {
        return name;
    }

    public String getDirPath() {
        return dirPath;
    }

    public List<AlbumInfo> getMediaData() {
        return mediaData;
    }
}
