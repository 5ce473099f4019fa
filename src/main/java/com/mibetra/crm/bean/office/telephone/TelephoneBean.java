/*
 * Represents one recorded call for a list view and its audio player. It holds the call time,
 * recording URL, client and seller names, source, spent and total times, a list id and keyword
 * counts. Beside this data it keeps player state: a progress value starting at 0, a normal-mode
 * flag starting true and a playing flag starting false.
 */
package com.mibetra.crm.bean.office.telephone;

import java.util.ArrayList;
import java.util.List;

public class TelephoneBean {
    private String call_time;
    private String call_video_url;
    private String client_name;
    //列表唯一ID
    private String list_id;
    private String seller_name;
    private String source;
    private String spend_time;
    private String total_time;

    /**
     * Starts as an empty ArrayList so getKeywords returns a usable list before any setter runs;
     * setKeywords replaces it with the given list, null included.
     */
    private List<KeywordsBean> keywords = new ArrayList<>();

    //播放器显示进度
    private int progress = 0;
    //播放器是否正常模式
    private boolean isNormal = true;
    //音频是否正在播放
    private boolean isPlay = false;

    public String getCall_time() {
        return call_time;
    }

    public String getCall_video_url() {
        return call_video_url;
    }

    public String getClient_name() {
        return client_name;
    }

    public List<KeywordsBean> getKeywords() {
        return keywords;
    }

    public String getList_id() {
        return list_id;
    }

    public int getProgress() {
        return progress;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSource() {
        return source;
    }

    public String getSpend_time() {
        return spend_time;
    }

    public String getTotal_time() {
        return total_time;
    }

    /**
     * The boolean fields are named isNormal and isPlay, so their getters reuse those names and the
     * setters drop the is prefix.
     */
    public boolean isNormal() {
        return isNormal;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public void setCall_video_url(String call_video_url) {
        this.call_video_url = call_video_url;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setKeywords(List<KeywordsBean> keywords) {
        this.keywords = keywords;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setNormal(boolean normal) {
        isNormal = normal;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpend_time(String spend_time) {
        this.spend_time = spend_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    /**
     * It is static nested, so instances need no enclosing TelephoneBean and can be created on
     * their own when filling the keywords list.
     */
    public static class KeywordsBean {
        private String count;
        private String keyword;

        public String getCount() {
            return count;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
