package com.mibetra.crm.bean.office.filter;

/**
 * A date filter choice. data holds its preset range (both bounds 0 for the custom choice, whose
 * range is picked by the user); custom, patherPosition and singleId are set by the filter dialog.
 */
public class FilterVisitItem2Bean extends FilterVisitItemBean {

    public FilterDateBean data;
    private boolean custom = false;
    private int patherPosition;
    private String singleId;

    public FilterVisitItem2Bean(String id, String name, boolean mSelect, FilterDateBean data) {
        super(id, name, mSelect);
        this.data = data;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public int getPatherPosition() {
        return patherPosition;
    }

    public void setPatherPosition(int patherPosition) {
        this.patherPosition = patherPosition;
    }

    public String getSingleId() {
        return singleId;
    }

    public void setSingleId(String singleId) {
        this.singleId = singleId;
    }
}
