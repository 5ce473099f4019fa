/*
 * A Parcelable entry for a picked media file that holds a path-like uri, a date string, a selected
 * flag and an optional View. toParentPath and toFolder turn the uri into a parent path and a
 * display folder name, and isInThisPath tests whether it belongs to a folder. All three treat any
 * uri containing "CRM" as part of a single "CRM" folder. Only uri, date and selected are written
 * to a Parcel.
 */
package com.mibetra.crm.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class AlbumInfo implements Parcelable {
    private String uri;
    private String date;
    /**
     * Not parceled, so instances rebuilt from a Parcel have a null view.
     */
    private View view;
    public boolean selected = false;

    public AlbumInfo(String uri, String date) {
        this.uri = uri;
        this.date = date;
    }

    public AlbumInfo(String uri, View view, String date) {
        this.uri = uri;
        this.view = view;
        this.date = date;
    }

    public AlbumInfo(String uri) {
        this.uri = uri;
    }

    /**
     * Reads in the same order writeToParcel writes: uri, date, then selected as a byte.
     */
    public AlbumInfo(Parcel in) {
        uri = in.readString();
        date = in.readString();
        selected = in.readByte() != 0;
    }

    public String getDate() {
        return date;
    }

    public String getUri() {
        return uri;
    }

    public View getView() {
        return view;
    }

    public boolean isInThisPath(String path) {
        // For "CRM", any uri containing that text matches. Other folders need the part before the
        // last slash to equal path exactly, so "/a/b/c.jpg" matches "/a/b" but not "/a".
        if ("CRM".equals(path)) {
            return uri.contains(path);
        }
        int index = uri.lastIndexOf("/");
        if (index == -1) {
            return false;
        }
        String segment = uri.substring(0, index);
        if (segment.equals(path)) {
            return true;
        } else {
            return false;
        }

    }

    public boolean isSelected() {
        return selected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * For "/storage/DCIM/Camera/x.jpg" the parent is "/storage/DCIM/Camera", whose last segment
     * "Camera" maps to 相机. Unmapped segments are returned as they are, and an exception such as
     * one from a null uri yields the empty string.
     */
    public String toFolder() {
        try {
            String parentPath = toParentPath();
            if (uri.contains("CRM")) {
                return "CRM";
            }
            int index = parentPath.lastIndexOf("/");
            if (index == -1) {
                return parentPath;
            }
            String segment = parentPath.substring(index + 1);//文件夹名
            if ("Pictures".equals(segment)) {
                return "相册";
            } else if ("Camera".equals(segment)) {
                return "相机";
            } else if ("Screenshots".equals(segment)) {
                return "截图";
            } else {
                return segment;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String toParentPath() {
        if (uri.contains("CRM")) {
            return "CRM";
        }
        // A uri with no slash has no parent and gives the empty string.
        int index = uri.lastIndexOf("/");
        if (index == -1) {
            return "";
        }
        String segment = uri.substring(0, index);//父目录路径

        return segment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(date);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };
}
