/*
 * Holds what a dialog about a hidden client needs: client and owner names, a description, a title
 * and one label for each of those values, a styled message, hint and confirm texts, and three ids.
 * The one constructor sets every field, and the setters change fields afterwards without any
 * checks.
 */
package com.mibetra.crm.bean.office;

import android.text.SpannableStringBuilder;

/**
 * 此处用的数据用SpannableStringBuilder是考虑到要显示颜色变换 改变字体大小 样式等等
 */
public class NotVisibleDialogBean {
    private String client_name;
    private String belong_name;
    private String desc;
    private String client_id;
    private String title;
    /**
     * These three labels pair with client_name, belong_name and desc.
     */
    private String client_name_title;
    private String belong_name_title;
    private String desc_title;
    /**
     * The getter returns this same builder object, so spans or text a caller adds to it also
     * change the message held here.
     */
    private SpannableStringBuilder msg;
    /**
     * hintString and sureString hold the dialog's hint text and confirm-button text.
     */
    private String hintString;
    private String sureString;
    private String sea_id;
    private String list_id;

    /**
     * The last three parameters come in the order list_id, sea_id, client_id, which is not the
     * order of the field declarations. Since all are Strings, swapping two of them still compiles
     * but stores the wrong ids. For example, new NotVisibleDialogBean(..., "L1", "S1", "C1") sets
     * list_id to "L1", sea_id to "S1" and client_id to "C1".
     */
    public NotVisibleDialogBean(String client_name, String belong_name, String desc, String title, String client_name_title, String belong_name_title, String desc_title, SpannableStringBuilder msg, String hintString, String sureString, String list_id, String sea_id, String client_id) {
        this.client_name = client_name;
        this.belong_name = belong_name;
        this.desc = desc;
        this.client_id = client_id;
        this.title = title;
        this.client_name_title = client_name_title;
        this.belong_name_title = belong_name_title;
        this.desc_title = desc_title;
        this.msg = msg;
        this.hintString = hintString;
        this.sureString = sureString;
        this.sea_id = sea_id;
        this.list_id = list_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getBelong_name() {
        return belong_name;
    }

    public void setBelong_name(String belong_name) {
        this.belong_name = belong_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClient_name_title() {
        return client_name_title;
    }

    public void setClient_name_title(String client_name_title) {
        this.client_name_title = client_name_title;
    }

    public String getBelong_name_title() {
        return belong_name_title;
    }

    public void setBelong_name_title(String belong_name_title) {
        this.belong_name_title = belong_name_title;
    }

    public String getDesc_title() {
        return desc_title;
    }

    public void setDesc_title(String desc_title) {
        this.desc_title = desc_title;
    }

    public SpannableStringBuilder getMsg() {
        return msg;
    }

    public void setMsg(SpannableStringBuilder msg) {
        this.msg = msg;
    }

    public String getHintString() {
        return hintString;
    }

    public void setHintString(String hintString) {
        this.hintString = hintString;
    }

    public String getSureString() {
        return sureString;
    }

    public void setSureString(String sureString) {
        this.sureString = sureString;
    }

    public String getSea_id() {
        return sea_id;
    }

    public void setSea_id(String sea_id) {
        this.sea_id = sea_id;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }
}
