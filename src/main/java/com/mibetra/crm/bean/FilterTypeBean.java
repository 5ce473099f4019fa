/*
 * A Serializable filter option holding a name and a selection flag that starts false.
 */
package com.mibetra.crm.bean;

import java.io.Serializable;

public class FilterTypeBean implements Serializable {
    public String name;
    public boolean isSelect = false;

    public FilterTypeBean(String name) {
        this.name = name;
    }
}
