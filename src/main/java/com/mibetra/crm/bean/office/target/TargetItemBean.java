/*
 * Holds one organisation's row under a goal: the goal and organisation ids, the organisation name,
 * and target amount, actual amount and completion rate as text. It is Serializable so it can
 * travel inside TargetDetailBean, and only the target amount getter changes what it returns.
 */
package com.mibetra.crm.bean.office.target;

import app.bootstrap.StringUtils;

import java.io.Serializable;

public class TargetItemBean implements Serializable {
    private String actual_amount;
    private String completion_rate;
    private String goal_id;
    private String org_id;
    private String org_name;
    private String target_amount;

    public String getActual_amount() {
        return actual_amount;
    }

    public String getCompletion_rate() {
        return completion_rate;
    }

    public String getGoal_id() {
        return goal_id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }



    /**
     * When StringUtils.isEmpty flags the stored amount, an empty string is returned in its place;
     * every other getter returns its field unchanged.
     */
    public String getTarget_amount() {
        if (StringUtils.isEmpty(target_amount))
            return "";
        return target_amount;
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

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setTarget_amount(String target_amount) {
        this.target_amount = target_amount;
    }
}
