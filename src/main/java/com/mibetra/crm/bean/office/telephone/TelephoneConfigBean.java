/*
 * Holds a city number and name with a list of ListBean keyword entries, each carrying its own city
 * number and id. Both classes are Serializable, so the whole object can be passed or stored by
 * Java serialization.
 */
package com.mibetra.crm.bean.office.telephone;

import java.io.Serializable;
import java.util.List;

public class TelephoneConfigBean implements Serializable {
    private String city_name;
    private String city_no;
    private List<ListBean> list;

    public String getCity_name() {
        return city_name;
    }

    public String getCity_no() {
        return city_no;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_no(String city_no) {
        this.city_no = city_no;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean must stay Serializable: the outer object holds a list of these, and serializing it
     * with a non-serializable element would throw NotSerializableException.
     */
    public static class ListBean implements Serializable{
        private String city_no;
        private String id;
        private String keyword;

        public String getCity_no() {
            return city_no;
        }

        public String getId() {
            return id;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setCity_no(String city_no) {
            this.city_no = city_no;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
