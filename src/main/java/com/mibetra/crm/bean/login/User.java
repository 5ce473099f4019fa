/*
 * Holds the signed-in user: identity and token strings, image and city, organisations, source
 * selections, two permission flags and a selection limit. Fields are public and also have getters
 * and setters. Two names share the single source_data field: the setSource(List) overload and both
 * getSourceData and getSource_data all work on it.
 */
package com.mibetra.crm.bean.login;

import java.util.List;

/**
 * 用户信息
 */
public class User {

    public String uuid;

    public String token;

    public String user_id;
    public String user_name;
    public String user_mobile;
    public String user_img;

    public String city_name;
    /**
     * Null until setOrg is called.
     */
    public List<OrgNameBean> org;

    /**
     * source holds one SourceWorkBean and source_data holds a list of them; they are separate
     * fields.
     */
    public SourceWorkBean source;
    public List<SourceWorkBean> source_data;

    /**
     * Both flags start as false.
     */
    public boolean choose_signal = false;
    public boolean can_change = false;

    public void setCan_change(boolean can_change) {
        this.can_change = can_change;
    }

    public boolean isCan_change() {
        return can_change;
    }

    /**
     * Returns checked_max_num, which is declared below this getter and starts at 20.
     */
    public int getChecked_max_num() {
        return checked_max_num;
    }

    //可选择的工号数量
    public int checked_max_num = 20;

    public void setChecked_max_num(int checked_max_num) {
        this.checked_max_num = checked_max_num;
    }

    public boolean isChoose_signal() {
        return choose_signal;
    }

    public void setChoose_signal(boolean choose_signal) {
        this.choose_signal = choose_signal;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public List<OrgNameBean> getOrg() {
        return org;
    }

    public void setOrg(List<OrgNameBean> org) {
        this.org = org;
    }

    public SourceWorkBean getSource() {
        return source;
    }

    public void setSource(SourceWorkBean source) {
        this.source = source;
    }


    /**
     * This overload writes source_data, not source, so setSource(list) does the same as
     * setSource_data(list). Which overload runs depends on the static type of the argument.
     */
    public void setSource(List<SourceWorkBean> source_data) {
        this.source_data = source_data;
    }


    /**
     * Returns the same field as getSource_data.
     */
    public List<SourceWorkBean> getSourceData() {
        return source_data;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public List<SourceWorkBean> getSource_data() {
        return source_data;
    }

    public void setSource_data(List<SourceWorkBean> source_data) {
        this.source_data = source_data;
    }
}
