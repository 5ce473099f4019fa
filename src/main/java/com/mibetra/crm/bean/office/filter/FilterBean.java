/*
 * Describes one filter group through public fields. These are its id, title key and whether
 * several items may be picked. It also has an item list, date range values and an optional
 * description block.
 */
package com.mibetra.crm.bean.office.filter;

import java.util.List;

public class FilterBean {
    public String id;
    public String key;
    /**
     * multi defaults to true, and the no-argument constructor keeps that default.
     */
    public boolean multi=true;
    public boolean isShowDate = false;
    public boolean isShowTime = false;
    /**
     * Dates default to 0. startDate/endDate and showStartDate/showEndDate are stored separately,
     * and no method copies one pair into the other.
     */
    public long startDate = 0;
    public long endDate = 0;
    public long showStartDate = 0;
    public long showEndDate = 0;
    public boolean is_show_desc=false;
    public int desc_type;
    public String str_desc;

    public FilterBean() {
    }

    public long getEndDate() {
        return endDate;
    }

    public long getShowEndDate() {
        return showEndDate;
    }

    public long getShowStartDate() {
        return showStartDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setShowEndDate(long showEndDate) {
        this.showEndDate = showEndDate;
    }

    public void setShowStartDate(long showStartDate) {
        this.showStartDate = showStartDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * This constructor leaves desc null, is_show_desc false, desc_type 0 and str_desc null.
     */
    public FilterBean(String id, String key, boolean multi, List<FilterVisitItemBean> list) {
        this.id = id;
        this.key = key;
        this.multi = multi;
        this.list = list;
    }

    public FilterBean(String id, String key, boolean multi, List<FilterVisitItemBean> list,
                      boolean is_show_desc, List<DescGroupBean> desc, int desc_type, String str_desc) {
        this.id = id;
        this.key = key;
        this.multi = multi;
        this.list = list;
        this.is_show_desc = is_show_desc;

        this.desc = desc;

        this.desc_type = desc_type;
        this.str_desc = str_desc;
    }

    public List<DescGroupBean> desc;

    public List<FilterVisitItemBean> list;


}
