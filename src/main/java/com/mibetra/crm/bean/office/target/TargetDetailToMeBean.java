/*
 * Describes a goal as seen by the member it was assigned to. It holds the organisation, period
 * label and period type name, target and actual amounts, completion rate, status code, the id of
 * the superior goal and two assignment markers. It is a Serializable value holder whose accessors
 * store and return fields without conversion.
 */
package com.mibetra.crm.bean.office.target;

import java.io.Serializable;

public class TargetDetailToMeBean implements Serializable{
    private String actual_amount;
    /**
     * assign_button is a boolean while is_assign is a String; nothing in this class keeps the two
     * in step, so setting one leaves the other unchanged.
     */
    private boolean assign_button;
    private String completion_rate;
    /**
     * An int status code that reads 0 when unset, the same type as goal_status in
     * TargetDetailBean.
     */
    private int goal_status;
    private String is_assign;
    private String org_id;
    private String org_name;
    private String period_text;
    private String period_type_name;
    /**
     * TargetGoalBean has a superior_goal_id field of the same type, paired there with a float
     * amount instead of this String one.
     */
    private String superior_goal_id;
    private String target_amount;

    public String getActual_amount() {
        return actual_amount;
    }

    public String getCompletion_rate() {
        return completion_rate;
    }

    public int getGoal_status() {
        return goal_status;
    }

    public String getIs_assign() {
        return is_assign;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getPeriod_text() {
        return period_text;
    }

    public String getPeriod_type_name() {
        return period_type_name;
    }

    public String getSuperior_goal_id() {
        return superior_goal_id;
    }

    public String getTarget_amount() {
        return target_amount;
    }

    public boolean isAssign_button() {
        return assign_button;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setAssign_button(boolean assign_button) {
        this.assign_button = assign_button;
    }

    public void setCompletion_rate(String completion_rate) {
        this.completion_rate = completion_rate;
    }

    public void setGoal_status(int goal_status) {
        this.goal_status = goal_status;
    }

    public void setIs_assign(String is_assign) {
        this.is_assign = is_assign;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setPeriod_text(String period_text) {
        this.period_text = period_text;
    }

    public void setPeriod_type_name(String period_type_name) {
        this.period_type_name = period_type_name;
    }

    public void setSuperior_goal_id(String superior_goal_id) {
        this.superior_goal_id = superior_goal_id;
    }

    public void setTarget_amount(String target_amount) {
        this.target_amount = target_amount;
    }
}
