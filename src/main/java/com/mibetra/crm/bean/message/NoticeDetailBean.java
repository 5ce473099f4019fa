/*
 * The detail of one notice: who and which client it concerns, its title and text, a link and link
 * caption, a time, and three client_jump fields. Every field is a String with a plain getter and
 * setter, including the time and the jump flag.
 */
package com.mibetra.crm.bean.message;

public class NoticeDetailBean  {

    /**
     * list_id :
     * user_id :
     * client_id :
     * title :
     * url : /#/customerDetail?id=1000000&dialog_title&dialog_content&
     * business_id :
     * detail : 【客户被分配提醒】 姓名: 张三 机构: 示例有限公司 电话: 13800000000 被分配人: 李四 分配人: wangwu 分配时间: 2019-03-28
     * sea_client_id :
     * url_title : 进入客户页面
     * time : 1553782625
     * client_jump_allow :null
     * "client_jump_status": "",
     "client_jump_message": "",
     */

    private String list_id;     //列表ID
    private String user_id;  //员工
    private String client_id;    //客户ID
    private String title;    //标题
    /**
     * The sample shows a route with query parameters, such as /#/customerDetail?id=..., and not a
     * full address.
     */
    private String url;      //url
    private String business_id;     //商机ID
    private String detail;    //详情
    private String sea_client_id;    //公海ID
    private String url_title;   //url标题
    /**
     * A string and not a number, so any date handling must parse it first.
     */
    private String time;   //时间戳
    /**
     * A String rather than a boolean, and the sample shows it can be null, so checks on it should
     * handle null.
     */
    private String client_jump_allow;  //是否允许跳转
    /**
     * Both the status and the message are empty strings in the sample.
     */
    private String client_jump_status; //跳转权限状态
    private String client_jump_message;//跳转问题说明

    public String getClient_jump_status() {
        return client_jump_status;
    }

    public void setClient_jump_status(String client_jump_status) {
        this.client_jump_status = client_jump_status;
    }

    public String getClient_jump_message() {
        return client_jump_message;
    }

    public void setClient_jump_message(String client_jump_message) {
        this.client_jump_message = client_jump_message;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSea_client_id() {
        return sea_client_id;
    }

    public void setSea_client_id(String sea_client_id) {
        this.sea_client_id = sea_client_id;
    }

    public String getUrl_title() {
        return url_title;
    }

    public void setUrl_title(String url_title) {
        this.url_title = url_title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getClient_jump_allow() {
        return client_jump_allow;
    }

    public void setClient_jump_allow(String client_jump_allow) {
        this.client_jump_allow = client_jump_allow;
    }
}
