/*
 * Holds a region lookup result as paired id and name fields for each level, from province down to
 * town, plus the address text and an optional message. All fields are Strings with plain getters
 * and setters. The class is Serializable, so it can travel in an Intent or Bundle.
 */
package com.mibetra.crm.bean;

import java.io.Serializable;

/**
 * The region found for a point or an address: ids and names of province, city, county and town,
 * the address text, and a message when the region differs from the one given (null otherwise).
 */
public class LocationItemBean implements Serializable {
    /**
     * Each level keeps its id separate from its display name. Ids here are Strings, not numbers.
     */
    private String province_id;
    private String province;
    private String city_id;
    private String city;
    private String county_id;
    private String county;
    /**
     * Town is the deepest level held here, below county.
     */
    private String town_id;
    private String town;
    private String address;
    /**
     * Callers can test message for null to tell whether the region found differs from the one
     * given.
     */
    private String message;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getTown_id() {
        return town_id;
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
