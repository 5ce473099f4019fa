/*
 * Holds one client's values as public fields that are assigned directly, with no accessors. It is
 * Serializable and works with Java serialization, since every field is a primitive or a String.
 */
package com.mibetra.crm.bean.office.client;

import java.io.Serializable;

public class ClientBean implements Serializable{

    public float latitude;
    public float longitude;

    public boolean call_power;
    public String seller_name;

    public boolean is_select = false;

    public boolean is_my_self;

    public String client_name;
    public String client_id;
    public String client_mobile;

    public String unit;
    public int past_day;
    public String star_level;
    public int unfollow_days;
    public String member_type;
    public String distance;

}
