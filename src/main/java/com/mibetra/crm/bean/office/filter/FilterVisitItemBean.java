/*
 * One selectable item in a filter list: id, display name and selected flag.
 */
package com.mibetra.crm.bean.office.filter;

public class FilterVisitItemBean {

    private String id;
    private String name;
    /**
     * Selection starts false, but the only constructor overwrites it with its mSelect argument.
     */
    private boolean mSelect = false;

    public FilterVisitItemBean(String id, String name, boolean mSelect) {
        this.id = id;
        this.name = name;
        this.mSelect = mSelect;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }
}
