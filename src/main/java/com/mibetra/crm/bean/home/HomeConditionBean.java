/*
 * Holds the conditions shown on the home screen: a date, days left, organisation and user names, a
 * timestamp, and two lists of filter options. Every field is private and has a plain getter and
 * setter that store or return the value unchanged, with no checks or copying.
 */
package com.mibetra.crm.bean.home;

import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.SceneCondition;

import java.util.List;

public class HomeConditionBean {
    private String date;

    /**
     * Defaults to 0 when never set.
     */
    private int left_days;

    private String org_name;

    /**
     * Stays null until setPeriod_type is called, and the getter hands back the same list object,
     * so edits to it show up here.
     */
    private List<FilterVisitItem1Bean> period_type;

    private List<SceneCondition> scene_condition;

    /**
     * A long, so values past the int range of about 2.1 billion still fit.
     */
    private long timestamp;

    private String user_name;

    public String getDate() {
        return date;
    }

    public int getLeft_days() {
        return left_days;
    }

    public String getOrg_name() {
        return org_name;
    }

    public List<FilterVisitItem1Bean> getPeriod_type() {
        return period_type;
    }

    public List<SceneCondition> getScene_condition() {
        return scene_condition;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLeft_days(int left_days) {
        this.left_days = left_days;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setPeriod_type(List<FilterVisitItem1Bean> period_type) {
        this.period_type = period_type;
    }

    public void setScene_condition(List<SceneCondition> scene_condition) {
        this.scene_condition = scene_condition;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
