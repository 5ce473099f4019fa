/*
 * Pairs a superior goal id with a float target amount, both set and read through plain accessors;
 * the amount reads 0 when unset.
 */
package com.mibetra.crm.bean.office.target;

public class TargetGoalBean {
    private String superior_goal_id;
    private float target_amount;

    public String getSuperior_goal_id() {
        return superior_goal_id;
    }

    public float getTarget_amount() {
        return target_amount;
    }

    public void setSuperior_goal_id(String superior_goal_id) {
        this.superior_goal_id = superior_goal_id;
    }

    public void setTarget_amount(float target_amount) {
        this.target_amount = target_amount;
    }
}
