package com.mibetra.crm.bean.office.filter;

/**
 * One choice of a server filter as sent: its name, its value (a plain value or a date range
 * object, left raw as T) and, for duration filters, the range a custom entry may take.
 */
public class FilterItemTBean<T> {
    private String name;
    private T data;
    private FilterTimeBean between;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public FilterTimeBean getBetween() {
        return between;
    }

    public void setBetween(FilterTimeBean between) {
        this.between = between;
    }
}
