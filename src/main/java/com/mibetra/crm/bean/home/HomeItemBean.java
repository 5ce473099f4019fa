package com.mibetra.crm.bean.home;

/**
 * One figure on the home dashboard: its name, its value as text and its unit ("元" for money).
 */
public class HomeItemBean {
    private String name;
    private String data;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
