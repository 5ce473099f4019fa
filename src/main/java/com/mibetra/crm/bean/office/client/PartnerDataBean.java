/*
 * Holds a partner list grouped by key. The outer bean carries a total count and a list of groups,
 * and each group carries its key and a list of per-partner rows. Every field has a plain getter
 * and setter, and no method reads another field, so nothing ties the three levels together beyond
 * the data that is set. Field names equal the snake_case keys in the sample comments.
 */
package com.mibetra.crm.bean.office.client;

import java.util.List;

public class PartnerDataBean {

    /**
     * list : [{"data":[{"id":"37","org_name_list":"牛","user_name":"111","max_client_num":"333","left_client_number":12,"can_operate":true,"can_transfer":false}],"key":"37"}]
     * total : 3
     */

    private int total;
    /**
     * list is null until setList is called. getList returns the stored list itself, so changes
     * made through it show up in this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * total is a primitive int, so it reads 0 when never set rather than null. It is not checked
     * against the size of list.
     */
    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One group. In the sample its key "37" equals the id of its only row, but nothing here
     * enforces that.
     */
    public static class ListBean {
        /**
         * data : [{"id":"37","org_name_list":"牛","user_name":"111","max_client_num":"333","left_client_number":12,"can_operate":true,"can_transfer":false}]
         * key : 37
         */

        private String key;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getKey() {
            return key;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * One row per partner. user_img_url and org_id are not in the sample and stay null when
         * never set.
         */
        public static class DataBean {
            /**
             * id : 37
             * org_name_list : 牛
             * user_name : 111
             * max_client_num : 333
             * left_client_number : 12
             * can_operate : true
             * can_transfer : false
             */

            private String id;
            private String org_name_list;
            private String user_name;
            private String user_img_url;
            private String org_id;
            /**
             * max_client_num is a String while left_client_number is an int, matching the sample
             * where "333" is quoted and 12 is not. Comparing the two needs the String parsed
             * first.
             */
            private String max_client_num;
            private int left_client_number;
            private boolean can_operate;
            private boolean can_transfer;

            public String getId() {
                return id;
            }

            public int getLeft_client_number() {
                return left_client_number;
            }

            public String getMax_client_num() {
                return max_client_num;
            }

            public String getOrg_id() {
                return org_id;
            }

            public String getOrg_name_list() {
                return org_name_list;
            }

            public String getUser_img_url() {
                return user_img_url;
            }

            public String getUser_name() {
                return user_name;
            }

            public boolean isCan_operate() {
                return can_operate;
            }

            public boolean isCan_transfer() {
                return can_transfer;
            }

            public void setCan_operate(boolean can_operate) {
                this.can_operate = can_operate;
            }

            public void setCan_transfer(boolean can_transfer) {
                this.can_transfer = can_transfer;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLeft_client_number(int left_client_number) {
                this.left_client_number = left_client_number;
            }

            public void setMax_client_num(String max_client_num) {
                this.max_client_num = max_client_num;
            }

            public void setOrg_id(String org_id) {
                this.org_id = org_id;
            }

            public void setOrg_name_list(String org_name_list) {
                this.org_name_list = org_name_list;
            }

            public void setUser_img_url(String user_img_url) {
                this.user_img_url = user_img_url;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
