/*
 * Holds one client filter group with an id, title key, multi-select flag and item list. All fields
 * are private with accessors, and their names equal the sample's keys.
 */
package com.mibetra.crm.bean.office.filter;

import java.util.List;

public class FilterClientBean {
    /**
     * id : client_source
     * key : 搜索来源
     * multi : true
     * list : [{"id":"65","name":"测试条件13","is_select":0},{"id":"53","name":"测试创建","is_select":0},{"id":"45","name":"搜索来源的123","is_select":0},{"id":"44","name":"新增自定义标签","is_select":0},{"id":"66","name":"式1232","is_select":0}]
     */

    private String id;
    private String key;
    /**
     * multi starts true and stays true unless setMulti is called.
     */
    private boolean multi = true;
    private List<FilterVisitItem1Bean> list;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public List<FilterVisitItem1Bean> getList() {
        return list;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setList(List<FilterVisitItem1Bean> list) {
        this.list = list;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }
}
