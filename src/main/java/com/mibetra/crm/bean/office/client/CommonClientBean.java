/*
 * Holds one client row as plain fields with getters and setters, plus a nested GiveUpReasonBean
 * that carries a selected option and a remark. Nothing is computed: is_select starts false, and
 * every other field keeps its language default until set.
 */
package com.mibetra.crm.bean.office.client;

/**
 * Unlike ClientInfoBean, this class does not implement Serializable, so it cannot be written with
 * Java object serialization as it stands.
 */
public class CommonClientBean{

    private String client_id;
    private String client_name;
    private String client_mobile;
    private String star_level;
    private String inflow_time;
    private String member_type;
    private String seller_source;
    private String sea_id;
    private String list_id;
    private boolean is_show_remark;

    /**
     * GiveUpReasonBean is a non-static inner class, so an instance needs an enclosing
     * CommonClientBean and is created as outer.new GiveUpReasonBean().
     */
    public class GiveUpReasonBean{
        private String select_name;
        private String give_up_remark;
        private String options_id;

        public String getGive_up_remark() {
            return give_up_remark;
        }

        public String getOptions_id() {
            return options_id;
        }

        public String getSelect_name() {
            return select_name;
        }

        public void setGive_up_remark(String give_up_remark) {
            this.give_up_remark = give_up_remark;
        }

        public void setOptions_id(String options_id) {
            this.options_id = options_id;
        }

        public void setSelect_name(String select_name) {
            this.select_name = select_name;
        }
    }
    /**
     * give_up_json is null until setGive_up_json runs, so callers must check getGive_up_json
     * before reading the reason's fields.
     */
    private GiveUpReasonBean give_up_json;

    public String getClient_id() {
        return client_id;
    }

    public String getClient_mobile() {
        return client_mobile;
    }

    public String getClient_name() {
        return client_name;
    }

    public GiveUpReasonBean getGive_up_json() {
        return give_up_json;
    }

    public String getInflow_time() {
        return inflow_time;
    }

    public String getList_id() {
        return list_id;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getSea_id() {
        return sea_id;
    }

    public String getSeller_source() {
        return seller_source;
    }

    public String getStar_level() {
        return star_level;
    }

    /**
     * isIs_select reads a field declared at the end of the class; declaration order does not
     * matter for this access.
     */
    public boolean isIs_select() {
        return is_select;
    }

    public boolean isIs_show_remark() {
        return is_show_remark;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_mobile(String client_mobile) {
        this.client_mobile = client_mobile;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setGive_up_json(GiveUpReasonBean give_up_json) {
        this.give_up_json = give_up_json;
    }

    public void setInflow_time(String inflow_time) {
        this.inflow_time = inflow_time;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public void setIs_show_remark(boolean is_show_remark) {
        this.is_show_remark = is_show_remark;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public void setSea_id(String sea_id) {
        this.sea_id = sea_id;
    }

    public void setSeller_source(String seller_source) {
        this.seller_source = seller_source;
    }

    public void setStar_level(String star_level) {
        this.star_level = star_level;
    }

    /**
     * The explicit false matches the default and is applied at construction, so every new bean
     * starts unselected; only setIs_select changes it.
     */
    private boolean is_select = false;

}
