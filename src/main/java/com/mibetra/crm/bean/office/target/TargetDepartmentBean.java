/*
 * Holds one department goal as plain data: an id, display labels for the goal type and period, a
 * target amount, and a list of TargetItemBean rows. Each field is read and written only through
 * its matching getter and setter, with no checks.
 */
package com.mibetra.crm.bean.office.target;

import java.util.List;

//部门目标
public class TargetDepartmentBean {
    private String goal_id;
    private List<TargetItemBean> goal_list;
    private String goal_type_text;
    private String period_text;
    /**
     * Unlike the String amounts in TargetDetailBean and TargetItemBean, this amount is a float, so
     * it reads 0 rather than null when never set.
     */
    private float target_amount;

    public String getGoal_id() {
        return goal_id;
    }

    public List<TargetItemBean> getGoal_list() {
        return goal_list;
    }

    public String getGoal_type_text() {
        return goal_type_text;
    }

    public String getPeriod_text() {
        return period_text;
    }

    public float getTarget_amount() {
        return target_amount;
    }

    public void setGoal_id(String goal_id) {
        this.goal_id = goal_id;
    }

    public void setGoal_list(List<TargetItemBean> goal_list) {
        this.goal_list = goal_list;
    }

    public void setGoal_type_text(String goal_type_text) {
        this.goal_type_text = goal_type_text;
    }

    public void setPeriod_text(String period_text) {
        this.period_text = period_text;
    }

    public void setTarget_amount(float target_amount) {
        this.target_amount = target_amount;
    }
}
