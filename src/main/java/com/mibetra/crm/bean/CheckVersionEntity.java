/*
 * A Serializable holder of seven fields named for an update check: package path, version, content,
 * update type, forced flag, version name and add time. Every field is a String with a plain getter
 * and setter. Nothing is parsed or validated here, so callers interpret values such as the forced
 * flag themselves.
 */
package com.mibetra.crm.bean;

import java.io.Serializable;

public class CheckVersionEntity implements Serializable {

    private String apk_path;
    private String version;
    private String content;
    private String update_type;
    /**
     * Kept as a String rather than a boolean, and like every field it stays null until set.
     */
    private String forced_update;
    private String versionName;
    private String add_time;

    public String getAdd_time() {
        return add_time;
    }

    public String getApk_path() {
        return apk_path;
    }

    public String getContent() {
        return content;
    }

    public String getForced_update() {
        return forced_update;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setApk_path(String apk_path) {
        this.apk_path = apk_path;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForced_update(String forced_update) {
        this.forced_update = forced_update;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order and prints null for any that are unset.
        return "CheckVersionEntity{" +
                "apk_path='" + apk_path + '\'' +
                ", version='" + version + '\'' +
                ", content='" + content + '\'' +
                ", update_type='" + update_type + '\'' +
                ", forced_update='" + forced_update + '\'' +
                ", versionName='" + versionName + '\'' +
                ", add_time='" + add_time + '\'' +
                '}';
    }
}
