/*
 * Carries a location in one of two forms, chosen by the constructor: a LocationItemBean with an
 * address and coordinates, or a single LocationBean; the fields of the other form keep their
 * defaults.
 */
package com.mibetra.crm.event;

import com.mibetra.crm.bean.LocationBean;
import com.mibetra.crm.bean.LocationItemBean;

import java.io.Serializable;

public class LocationEvent implements Serializable {

    // 成员变量
    public LocationItemBean item;
    public String address;
    public double latitude;
    public double longitude;
    public LocationBean mLocationBean;


    // 构造函数
    public LocationEvent(LocationItemBean item, String address, double latitude, double longitude) {
        // mLocationBean stays null on this path.
        this.item = item;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }
    public LocationEvent(LocationBean bean) {
        // item and address stay null, and latitude and longitude stay 0.0.
        this.mLocationBean = bean;
    }
}
