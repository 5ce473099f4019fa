/*
 * Holds a city number and name with a selection flag that its setter can toggle; the only
 * constructor takes all three values.
 */
package com.mibetra.crm.bean.office.telephone;

public class TelephoneCityBean {
    private String city_name;
    private String city_no;
    private boolean isSelected = false;

    /**
     * Arguments come in the order number, name, flag. Both strings share a type, so swapping them
     * still compiles and stores each in the wrong field.
     */
    public TelephoneCityBean(String city_no, String city_name, boolean isSelected) {
        this.city_no = city_no;
        this.city_name = city_name;
        this.isSelected = isSelected;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_no() {
        return city_no;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_no(String city_no) {
        this.city_no = city_no;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
