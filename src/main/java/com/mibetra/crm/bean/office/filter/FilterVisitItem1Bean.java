package com.mibetra.crm.bean.office.filter;

/**
 * A filter choice with a plain value. between is set only on the custom entry of a duration
 * filter, whose range the user types in.
 */
public class FilterVisitItem1Bean extends FilterVisitItemBean {

    private String data;
    private FilterTimeBean between;

    public FilterVisitItem1Bean(String id, String name, boolean mSelect, String data) {
        super(id, name, mSelect);
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public FilterTimeBean getBetween() {
        return between;
    }

    public void setBetween(FilterTimeBean between) {
        this.between = between;
    }

    /**
     * The custom entry of a duration filter is the one that carries a between range.
     */
    public boolean isCustomerBean() {
        return between != null;
    }
}
