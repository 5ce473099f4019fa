/*
 * Carries one follow-up record about a client. It says who followed up, when, how, with what
 * status and feedback, and holds optional location, image URLs and coloured labels. Every field is
 * private with a plain getter and setter, and no method reads another field, so the bean only
 * stores what is set. Field names equal the snake_case keys in the sample comment. follow_desc,
 * latitude, longitude and seller_img_url are absent from that sample.
 */
package com.mibetra.crm.bean.office.follow;

import java.util.List;

public class FollowBean {

    /**
     * accompany_num : 0
     * seller_name :
     * alarm_clock : 0
     * memo_information :
     * follow_status_desc : 有面谈(0)
     * created_at :
     * deal_with_id : 
     * schedule_time : 0
     * follow_purpose : 
     * follow_address :
     * seller_id : 11w
     * image_url : ["http://gw.alicdn.com/tps/i1/TB16yMSEXXXXXbiaXXXKR1xSpXX-1020-288.jpg"]
     * client_name :
     * feedback : 取消
     * is_me : false
     * items : [{"color":"#ff0000","name":"渠道重复来源"},{"color":"#ff0000","name":"骚扰电话"}]
     * follow_status : 0
     * log_id : 1960
     * source : 0
     * updated_at :
     * follow_type : 0
     * next_follow_time : 0
     * old_visit_id : 
     * client_id : 9837
     * follow_type_desc : APP
     * next_follow_time_han : 
     * importance : 0
     */

    private int accompany_num;
    private String seller_name;
    /**
     * accompany_num and alarm_clock are the only int fields and read 0 when never set. Other
     * numeric-looking values are Strings that stay null until set.
     */
    private int alarm_clock;
    private String memo_information;
    private String follow_status_desc;
    private String created_at;
    private String deal_with_id;
    private String schedule_time;
    private String follow_purpose;
    private String follow_address;
    /**
     * seller_id and client_id are Strings. The sample shows a seller_id containing a letter, so it
     * cannot be assumed numeric.
     */
    private String seller_id;
    private String client_name;
    private String feedback;
    /**
     * is_me is a primitive boolean, false when never set. Its getter is named isIs_me.
     */
    private boolean is_me;
    /**
     * follow_status, follow_type and importance hold codes as Strings, such as 0 in the sample.
     * follow_status_desc and follow_type_desc hold display text beside them, and nothing here
     * keeps a code and its text in step.
     */
    private String follow_status;
    private String log_id;
    private String source;
    private String updated_at;
    private String follow_type;
    /**
     * next_follow_time and schedule_time are Strings even when they carry 0 as in the sample.
     * next_follow_time_han is a separate field that no method derives from next_follow_time.
     */
    private String next_follow_time;
    private String old_visit_id;
    private String follow_type_desc;
    private String next_follow_time_han;
    private String importance;
    private String follow_desc;
    /**
     * latitude and longitude are Strings, null when never set. Turning them into numbers needs a
     * parse that throws on non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String client_id;
    private String seller_img_url;

    public int getAccompany_num() {
        return accompany_num;
    }

    public int getAlarm_clock() {
        return alarm_clock;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeal_with_id() {
        return deal_with_id;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getFollow_address() {
        return follow_address;
    }

    public String getFollow_desc() {
        return follow_desc;
    }

    public String getFollow_purpose() {
        return follow_purpose;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public String getFollow_status_desc() {
        return follow_status_desc;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public String getFollow_type_desc() {
        return follow_type_desc;
    }

    public String getImportance() {
        return importance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMemo_information() {
        return memo_information;
    }

    public String getNext_follow_time() {
        return next_follow_time;
    }

    public String getNext_follow_time_han() {
        return next_follow_time_han;
    }

    public String getOld_visit_id() {
        return old_visit_id;
    }

    public String getSchedule_time() {
        return schedule_time;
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

    public String getSource() {
        return source;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isIs_me() {
        return is_me;
    }

    /**
     * image_url and items are declared here, after the getters, but behave as ordinary fields.
     * Both are null until set.
     */
    private String[] image_url;
    private List<FollowLabelItem> items;

    /**
     * getImage_url returns the stored array itself, so writing into it changes this bean.
     * setImage_url keeps the caller's array the same way.
     */
    public String[] getImage_url() {
        return image_url;
    }

    /**
     * getItems returns the stored label list. In the sample each label has a colour and a name.
     */
    public List<FollowLabelItem> getItems() {
        return items;
    }

    public void setAccompany_num(int accompany_num) {
        this.accompany_num = accompany_num;
    }

    public void setAlarm_clock(int alarm_clock) {
        this.alarm_clock = alarm_clock;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeal_with_id(String deal_with_id) {
        this.deal_with_id = deal_with_id;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFollow_address(String follow_address) {
        this.follow_address = follow_address;
    }

    public void setFollow_desc(String follow_desc) {
        this.follow_desc = follow_desc;
    }

    public void setFollow_purpose(String follow_purpose) {
        this.follow_purpose = follow_purpose;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public void setFollow_status_desc(String follow_status_desc) {
        this.follow_status_desc = follow_status_desc;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public void setFollow_type_desc(String follow_type_desc) {
        this.follow_type_desc = follow_type_desc;
    }

    public void setImage_url(String[] image_url) {
        this.image_url = image_url;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setIs_me(boolean is_me) {
        this.is_me = is_me;
    }

    public void setItems(List<FollowLabelItem> items) {
        this.items = items;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMemo_information(String memo_information) {
        this.memo_information = memo_information;
    }

    public void setNext_follow_time(String next_follow_time) {
        this.next_follow_time = next_follow_time;
    }

    public void setNext_follow_time_han(String next_follow_time_han) {
        this.next_follow_time_han = next_follow_time_han;
    }

    public void setOld_visit_id(String old_visit_id) {
        this.old_visit_id = old_visit_id;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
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

    public void setSource(String source) {
        this.source = source;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
