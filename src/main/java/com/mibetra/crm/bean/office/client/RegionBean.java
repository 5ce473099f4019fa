/*
 * Represents a region as a node in a tree. Each bean holds its own id, name and type plus a list
 * of child RegionBean, and a mutable selection flag is kept beside that data.
 */
package com.mibetra.crm.bean.office.client;

import java.util.List;

public class RegionBean {
    /**
     * isSelected is public and also reachable through isSelected() and setSelected, so it can
     * change by either path. It starts false and is not among the sample keys.
     */
    public boolean isSelected = false;
    /**
     * region_id : 1
     * region_name : 北京
     * is_open : 0
     * parent_id : 0
     * region_type : 1
     * agency_id : 0
     * list:市列表
     */

    private String region_id;
    private String region_name;
    private String is_open;
    private String parent_id;
    private String region_type;
    /**
     * Children are of the same type, nested to any depth. The list is null when never set, so a
     * walk over the tree has to handle null at the leaves.
     */
    private List<RegionBean> list;
    private String agency_id;

    /**
     * The only constructor needs id and name. Every other field starts null and must be filled
     * through setters.
     */
    public RegionBean(String region_id, String region_name) {
        this.region_id = region_id;
        this.region_name = region_name;
    }

    public String getAgency_id() {
        return agency_id;
    }

    public String getIs_open() {
        return is_open;
    }

    public List<RegionBean> getList() {
        return list;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getRegion_type() {
        return region_type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public void setList(List<RegionBean> list) {
        this.list = list;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setRegion_type(String region_type) {
        this.region_type = region_type;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
