package com.mibetra.crm.bean;

import java.io.Serializable;

/**
 * Option with an id and a display name (goal types, organisations, platforms, ...).
 */
public class TypeBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
