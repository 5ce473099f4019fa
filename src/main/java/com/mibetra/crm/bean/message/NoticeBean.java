/*
 * Data for the first page of my messages: one total unread count and a list with one entry per
 * notice category. Each ListBean entry holds the latest message text and time, an image path, a
 * name, a type and that category's own unread count.
 */
package com.mibetra.crm.bean.message;

import java.util.List;

/**
 * 我的消息 第一页
 */
public class NoticeBean {

    /**
     * Defaults to 0; nothing here checks it against the sum of the entries' un_read_count values.
     */
    private int un_total_read_count;
    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public int getUn_total_read_count() {
        return un_total_read_count;
    }

    public void setUn_total_read_count(int un_total_read_count) {
        this.un_total_read_count = un_total_read_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built without an outer NoticeBean.
     */
    public static class ListBean {
        /**
         * recent_time : 1553675157
         * un_read_count : 0
         * notice_img : static/resource/official/aaaaa/20180626/shangji_200X200.png
         * notice_name : 系统消息
         * recent_data : 【跟进时联系人信号提醒】姓名:张三，机构:示例有限公司，电话:13800000000，李四的分配时间:2019-03-27
         * notice_type : 34
         */

        private String recent_time;
        /**
         * An int, while recent_time and notice_type are strings, as in the sample above.
         */
        private int un_read_count;
        private String notice_img;
        private String notice_name;
        private String recent_data;
        /**
         * Kept as a string even though the sample value is numeric, so comparisons must be string
         * comparisons.
         */
        private String notice_type;

        public String getRecent_time() {
            return recent_time;
        }

        public void setRecent_time(String recent_time) {
            this.recent_time = recent_time;
        }

        public int getUn_read_count() {
            return un_read_count;
        }

        public void setUn_read_count(int un_read_count) {
            this.un_read_count = un_read_count;
        }

        public String getNotice_img() {
            return notice_img;
        }

        public void setNotice_img(String notice_img) {
            this.notice_img = notice_img;
        }

        public String getNotice_name() {
            return notice_name;
        }

        public void setNotice_name(String notice_name) {
            this.notice_name = notice_name;
        }

        public String getRecent_data() {
            return recent_data;
        }

        public void setRecent_data(String recent_data) {
            this.recent_data = recent_data;
        }

        public String getNotice_type() {
            return notice_type;
        }

        public void setNotice_type(String notice_type) {
            this.notice_type = notice_type;
        }
    }
}
