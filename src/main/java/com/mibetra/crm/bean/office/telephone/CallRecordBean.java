/*
 * Holds one call record: phone number, call time, client id and name, a list id and an int
 * call_link value. A static factory builds an instance from a JSON string.
 */
package com.mibetra.crm.bean.office.telephone;

import com.mibetra.crm.core.App;

public class CallRecordBean {
    private int call_link;
    private String call_phone;
    private String call_time;
    /**
     * client_id is an int while list_id is a String, so the two ids are stored and read as
     * different types.
     */
    private int client_id;
    private String client_name;
    private String list_id;


    /**
     * Parses str with the JSON parser obtained through App.getApp().getGson() and returns the new
     * object; the parser is looked up again on every call.
     */
    public static CallRecordBean objectFromData(String str) {

        return App.getApp().getGson().fromJson(str, CallRecordBean.class);
    }

    public int getCall_link() {
        return call_link;
    }

    public String getCall_phone() {
        return call_phone;
    }

    public String getCall_time() {
        return call_time;
    }

    public int getClient_id() {
        return client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getList_id() {
        return list_id;
    }

    public void setCall_link(int call_link) {
        this.call_link = call_link;
    }

    public void setCall_phone(String call_phone) {
        this.call_phone = call_phone;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public void setClient_id(int client_id) {
        this.client_id = client_id;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }
}
