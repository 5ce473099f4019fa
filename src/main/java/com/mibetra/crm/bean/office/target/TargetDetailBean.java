/*
 * Carries the full detail of one goal as a Serializable data holder. It keeps the goal's amounts
 * and completion rate, its organisation, and its period bounds and labels. It also has a status
 * code, a flag for showing an update action, and the TargetItemBean rows beneath the goal. Setters
 * store values as given and getters return them unchanged, so any parsing or formatting falls to
 * callers.
 */
package com.mibetra.crm.bean.office.target;

import java.io.Serializable;
import java.util.List;

//目标详情
public class TargetDetailBean implements Serializable{

    /**
     * Amounts and the rate are kept as text, so no rounding or number checks happen in this class;
     * a caller that compares or sums them must parse them first.
     */
    private String actual_amount;
    private String completion_rate;
    private String goal_id;
    /**
     * TargetItemBean is also Serializable, so the rows can travel with this object as long as the
     * List instance itself is serializable.
     */
    private List<TargetItemBean> goal_list;
    /**
     * This is the only numeric field here: as an int it reads 0 when never set, while every String
     * field reads null.
     */
    private int goal_status;
    private String goal_type;
    private String goal_type_name;
    private String org_name;
    private String period_end;
    private String period_start;
    private String period_text;
    private String period_type;
    private String subordinate_target_amount;
    private String target_amount;
    private boolean update_button;

    public String getActual_amount() {
        return actual_amount;
    }

    public String getCompletion_rate() {
        return completion_rate;
    }

    public String getGoal_id() {
        return goal_id;
    }

    public List<TargetItemBean> getGoal_list() {
        return goal_list;
    }

    public int getGoal_status() {
        return goal_status;
    }

    public String getGoal_type() {
        return goal_type;
    }

    public String getGoal_type_name() {
        return goal_type_name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPeriod_end() {
        return period_end;
    }

    public String getPeriod_start() {
        return period_start;
    }

    public String getPeriod_text() {
        return period_text;
    }

    public String getPeriod_type() {
        return period_type;
    }

    public String getSubordinate_target_amount() {
        return subordinate_target_amount;
    }

    public String getTarget_amount() {
        return target_amount;
    }

    /**
     * The boolean property uses the is prefix instead of get, following JavaBean naming.
     */
    public boolean isUpdate_button() {
        return update_button;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setCompletion_rate(String completion_rate) {
        this.completion_rate = completion_rate;
    }

    public void setGoal_id(String goal_id) {
        this.goal_id = goal_id;
    }

    public void setGoal_list(List<TargetItemBean> goal_list) {
        this.goal_list = goal_list;
    }

    public void setGoal_status(int goal_status) {
        this.goal_status = goal_status;
    }

    public void setGoal_type(String goal_type) {
        this.goal_type = goal_type;
    }

    public void setGoal_type_name(String goal_type_name) {
        this.goal_type_name = goal_type_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setPeriod_end(String period_end) {
        this.period_end = period_end;
    }

    public void setPeriod_start(String period_start) {
        this.period_start = period_start;
    }

    public void setPeriod_text(String period_text) {
        this.period_text = period_text;
    }

    public void setPeriod_type(String period_type) {
        this.period_type = period_type;
    }

    public void setSubordinate_target_amount(String subordinate_target_amount) {
        this.subordinate_target_amount = subordinate_target_amount;
    }

    public void setTarget_amount(String target_amount) {
        this.target_amount = target_amount;
    }

    public void setUpdate_button(boolean update_button) {
        this.update_button = update_button;
    }
}
