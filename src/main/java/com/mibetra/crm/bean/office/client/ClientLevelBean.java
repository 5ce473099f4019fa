package com.mibetra.crm.bean.office.client;

import java.io.Serializable;

/**
 * One choice of a client option list (level, role type, channel, ...). selected is local state,
 * not part of the payload.
 */
public class ClientLevelBean implements Serializable {
    private int id;
    private String name;
    private boolean selected = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
