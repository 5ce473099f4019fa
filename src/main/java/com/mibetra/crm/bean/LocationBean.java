/*
 * Holds one address search result, with its name, province, city, county, street address and
 * coordinates, behind plain getters and setters. Being Serializable, it can be placed in an Intent
 * or Bundle as a whole.
 */
package com.mibetra.crm.bean;

import java.io.Serializable;

/**
 * A place from an address search: its name, its address parts and its coordinates.
 */
public class LocationBean implements Serializable {
    private String name;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * The coordinates are primitive doubles, so a result whose coordinates were never set reads
     * 0.0 and not null.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
