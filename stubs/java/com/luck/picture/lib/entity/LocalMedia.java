// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity), which Maven Central does
// not serve: one picked item, path being the content uri as the picker gave it and realPath the file
// path behind it (null when the provider has none).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
