/*
 * Public-field record of one goal with its title, period, target and actual amounts, completion
 * rate, status code and assignment flags.
 */
package com.mibetra.crm.bean.office.visit;

public class TargetRecordBean {
    public String goal_id;

    public String goal_title;

    public String goal_from_text;

    public String period_text;

    public String created_at;

    public String target_amount;

    public String actual_amount;

    public int goal_status;

    public String completion_rate;

    public String is_assign;

    public boolean assign_detail;
}
