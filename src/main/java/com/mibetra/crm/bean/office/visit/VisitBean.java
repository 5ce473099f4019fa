/*
 * Carries one visit log entry: who visited which client and when, the goods and cooperation
 * category involved, location, notes, images, an optional accompanying seller, edit limits and
 * button flags. Each private field has a plain getter and setter with no checks or conversion.
 * Every field is a String, an int, a boolean or a String array, so the whole object can go into a
 * Bundle or Intent extra as a Serializable. Fields keep snake_case names, and Gson's default
 * naming binds them to JSON keys of the same spelling, so renaming a field changes which key fills
 * it.
 */
package com.mibetra.crm.bean.office.visit;

import java.io.Serializable;

public class VisitBean implements Serializable {
    /**
     * Timestamps, including now and updated_at, are kept as the raw strings received; nothing here
     * parses or compares them.
     */
    private String created_at;
    /**
     * An int, while seller_id is a String; when never set it reads 0, not null.
     */
    private int accompany_seller_id;
    private String seller_id;
    private String main_goods_name;
    private String main_goods_id;
    private String log_id;
    /**
     * Unset ints such as this, channel_type, max_edit_number and left_edit_number read 0, which a
     * caller cannot tell apart from a real zero.
     */
    private int effect_edit_time;
    private String cooper_category_name;
    private String accompany_seller_name;
    private String updated_at;
    private String cooper_category_id;
    /**
     * Coordinates are strings, paired with latitude below; callers must parse both before any
     * numeric use, and either can be null.
     */
    private String longitude;
    private String visit_address;
    private String client_demands;
    private String seller_name;
    private String summary;
    /**
     * Stored and returned as the same array reference, so editing the returned array changes this
     * bean; it is null until an array is set.
     */
    private String[] image_url;
    private String now;
    private String client_name;
    private String seller_img_url;
    private int channel_type;
    /**
     * Edit counts come in two types, these two ints and edit_number as a String, so comparing them
     * needs a conversion.
     */
    private int max_edit_number;
    private int left_edit_number;
    /**
     * These three flags read false until set, so an absent value means off.
     */
    private boolean updateButton;
    private boolean accompanyButton;
    /**
     * Its getter is isIs_me, which keeps the bean property name is_me.
     */
    private boolean is_me;
    /**
     * A String, unlike the int counters above; a missing value stays null.
     */
    private String edit_number;
    private String feedback;
    private String accompany_summary;
    private String latitude;
    /**
     * accompany_time, accompany_summary and accompany_seller_name are set independently of
     * accompany_seller_id; nothing here keeps them consistent.
     */
    private String accompany_time;
    private String client_id;

    public int getAccompany_seller_id() {
        return accompany_seller_id;
    }

    public String getAccompany_seller_name() {
        return accompany_seller_name;
    }

    public String getAccompany_summary() {
        return accompany_summary;
    }

    public String getAccompany_time() {
        return accompany_time;
    }

    public int getChannel_type() {
        return channel_type;
    }

    public String getClient_demands() {
        return client_demands;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getCooper_category_id() {
        return cooper_category_id;
    }

    public String getCooper_category_name() {
        return cooper_category_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getEdit_number() {
        return edit_number;
    }

    public int getEffect_edit_time() {
        return effect_edit_time;
    }

    public String getFeedback() {
        return feedback;
    }

    public String[] getImage_url() {
        return image_url;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLeft_edit_number() {
        return left_edit_number;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMain_goods_id() {
        return main_goods_id;
    }

    public String getMain_goods_name() {
        return main_goods_name;
    }

    public int getMax_edit_number() {
        return max_edit_number;
    }

    public String getNow() {
        return now;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSeller_img_url() {
        return seller_img_url;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSummary() {
        return summary;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getVisit_address() {
        return visit_address;
    }

    public boolean isAccompanyButton() {
        return accompanyButton;
    }

    public boolean isIs_me() {
        return is_me;
    }

    public boolean isUpdateButton() {
        return updateButton;
    }

    public void setAccompanyButton(boolean accompanyButton) {
        this.accompanyButton = accompanyButton;
    }

    /**
     * Takes an int, unlike setSeller_id, which takes a String id.
     */
    public void setAccompany_seller_id(int accompany_seller_id) {
        this.accompany_seller_id = accompany_seller_id;
    }

    public void setAccompany_seller_name(String accompany_seller_name) {
        this.accompany_seller_name = accompany_seller_name;
    }

    public void setAccompany_summary(String accompany_summary) {
        this.accompany_summary = accompany_summary;
    }

    public void setAccompany_time(String accompany_time) {
        this.accompany_time = accompany_time;
    }

    public void setChannel_type(int channel_type) {
        this.channel_type = channel_type;
    }

    public void setClient_demands(String client_demands) {
        this.client_demands = client_demands;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setCooper_category_id(String cooper_category_id) {
        this.cooper_category_id = cooper_category_id;
    }

    public void setCooper_category_name(String cooper_category_name) {
        this.cooper_category_name = cooper_category_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Takes a String, while setMax_edit_number and setLeft_edit_number take ints.
     */
    public void setEdit_number(String edit_number) {
        this.edit_number = edit_number;
    }

    public void setEffect_edit_time(int effect_edit_time) {
        this.effect_edit_time = effect_edit_time;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Keeps the caller's array, so later changes to it show through getImage_url.
     */
    public void setImage_url(String[] image_url) {
        this.image_url = image_url;
    }

    public void setIs_me(boolean is_me) {
        this.is_me = is_me;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLeft_edit_number(int left_edit_number) {
        this.left_edit_number = left_edit_number;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMain_goods_id(String main_goods_id) {
        this.main_goods_id = main_goods_id;
    }

    public void setMain_goods_name(String main_goods_name) {
        this.main_goods_name = main_goods_name;
    }

    public void setMax_edit_number(int max_edit_number) {
        this.max_edit_number = max_edit_number;
    }

    /**
     * Holds the given string as is; it is never refreshed from the clock.
     */
    public void setNow(String now) {
        this.now = now;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setSeller_img_url(String seller_img_url) {
        this.seller_img_url = seller_img_url;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUpdateButton(boolean updateButton) {
        this.updateButton = updateButton;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setVisit_address(String visit_address) {
        this.visit_address = visit_address;
    }
}
