/*
 * Holds one client row with name, mobile, id, operator name and time, reason, star level, member
 * type, a selection name, a list id and a selected flag. Each accessor stores or returns its field
 * unchanged, so the strings read as null and is_select reads as false until they are set.
 */
package com.mibetra.crm.bean.office.block;

public class ClientBlockBean {
    private String client_name;
    private String client_mobile;

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    private String client_id;
    private String operate_name;
    /**
     * operate_time is kept as text with no format enforced, so ordering by it needs parsing by the
     * caller.
     */
    private String operate_time;

    public String getClient_mobile() {
        return client_mobile;
    }

    public void setClient_mobile(String client_mobile) {
        this.client_mobile = client_mobile;
    }

    public String getOperate_name() {
        return operate_name;
    }

    public void setOperate_name(String operate_name) {
        this.operate_name = operate_name;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Named isIs_select because the field is is_select and boolean getters take the is prefix.
     */
    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    private String reason;
    /**
     * Starts false, so a row is unselected until setIs_select(true) is called, and nothing here
     * clears the flag on other rows when one is selected.
     */
    private boolean is_select = false;
    /**
     * 会员类型
     */
    private String member_type;
    /**
     * 星级
     */
    public String getStar_level() {
        return star_level;
    }

    public void setStar_level(String star_level) {
        this.star_level = star_level;
    }

    public String getSelect_name() {
        return select_name;
    }

    public void setSelect_name(String select_name) {
        this.select_name = select_name;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    private String star_level;
    private String select_name;
    private String list_id;

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }
}
