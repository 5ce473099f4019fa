/*
 * Groups a list of cities under one string key, and each DataBean pairs a city name with a city
 * number, both kept as strings.
 */
package com.mibetra.crm.bean.office.client;

import java.util.List;

public class CityBean {

    private String key;
    private List<DataBean> data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries are built without a CityBean instance; data stays null until
     * setData is called.
     */
    public static class DataBean {
        private String city_name;
        private String city_no;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCity_no() {
            return city_no;
        }

        public void setCity_no(String city_no) {
            this.city_no = city_no;
        }
    }
}
