/*
 * One selectable filter item holding data, ids, a display name and a selected flag.
 */
package com.mibetra.crm.bean.office.filter;

public class FilterItemBean {

    private String data;
    private String ids;
    private String name;
    private boolean mSelect;

    /**
     * The parameter order is data, name, select, ids, which differs from the field order, so ids
     * comes last. There is no no-argument constructor.
     */
    public FilterItemBean(String data, String name, boolean mSelect, String ids) {
        this.data = data;
        this.name = name;
        this.mSelect = mSelect;
        this.ids = ids;
    }

    public String getData() {
        return data;
    }

    public String getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return mSelect;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }
}
