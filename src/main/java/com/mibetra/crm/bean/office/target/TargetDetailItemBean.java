/*
 * Holds one member's row in a goal breakdown: the member's id and name, with a target amount,
 * actual amount and completion rate, all as text. Unlike TargetDetailBean and TargetItemBean it is
 * not Serializable, so Java object serialization throws NotSerializableException if it reaches
 * one.
 */
package com.mibetra.crm.bean.office.target;

public class TargetDetailItemBean {

    /**
     * Fields stay null until a setter runs; no getter substitutes a value.
     */
    private String actual_amount;
    private String completion_rate;
    private String member_id;
    private String member_name;
    private String target_amount;

    public String getActual_amount() {
        return actual_amount;
    }

    public String getCompletion_rate() {
        return completion_rate;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getTarget_amount() {
        return target_amount;
    }

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setCompletion_rate(String completion_rate) {
        this.completion_rate = completion_rate;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setTarget_amount(String target_amount) {
        this.target_amount = target_amount;
    }
}
