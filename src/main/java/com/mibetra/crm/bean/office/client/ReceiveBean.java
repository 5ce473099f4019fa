/*
 * Carries one client record as flat fields: ids, source, display names and permission flags. Each
 * field has a matching getter and setter, and no method reads another field, so values pass
 * through unchanged.
 */
package com.mibetra.crm.bean.office.client;

public class ReceiveBean {
    /**
     * id : 345
     * client_id : 389
     * data_id : 0
     * list_id : 18
     * client_source : 3
     * client_name : 潜客
     * sea_id : 28
     * sea_name : 废
     * org_names :
     * is_allow_unknown_visits : 1
     * is_allow_update_channel_type : 1
     */
    private String id;
    /**
     * The ids are held as Strings even though the sample shows plain numbers such as 345 and 389.
     * Equality checks on them must use equals, not ==, and ordering them is textual, not numeric.
     */
    private String client_id;
    private String data_id;
    private String list_id;
    private String client_source;
    private String client_name;
    private String sea_id;
    private String sea_name;
    private String org_names;
    /**
     * is_allow_update_channel_type is a String while is_allow_unknown_visits below it is an int,
     * although both carry 1 in the sample. A check written for one flag cannot be reused unchanged
     * for the other.
     */
    private String is_allow_update_channel_type;
    private int is_allow_unknown_visits;
    /**
     * is_allow_view_detail is not in the sample. As a primitive int it reads 0 when never set.
     */
    private int is_allow_view_detail;

    public int getIs_allow_view_detail() {
        return is_allow_view_detail;
    }

    public void setIs_allow_view_detail(int is_allow_view_detail) {
        this.is_allow_view_detail = is_allow_view_detail;
    }

    public String getId() {
        return id;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getClient_source() {
        return client_source;
    }

    public String getData_id() {
        return data_id;
    }

    public String getIs_allow_update_channel_type() {
        return is_allow_update_channel_type;
    }

    public String getList_id() {
        return list_id;
    }

    public String getOrg_names() {
        return org_names;
    }

    public String getSea_id() {
        return sea_id;
    }

    public String getSea_name() {
        return sea_name;
    }

    public int getIs_allow_unknown_visits() {
        return is_allow_unknown_visits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setClient_source(String client_source) {
        this.client_source = client_source;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public void setIs_allow_update_channel_type(String is_allow_update_channel_type) {
        this.is_allow_update_channel_type = is_allow_update_channel_type;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setOrg_names(String org_names) {
        this.org_names = org_names;
    }

    public void setSea_id(String sea_id) {
        this.sea_id = sea_id;
    }

    public void setSea_name(String sea_name) {
        this.sea_name = sea_name;
    }

    public void setIs_allow_unknown_visits(int is_allow_unknown_visits) {
        this.is_allow_unknown_visits = is_allow_unknown_visits;
    }
}
