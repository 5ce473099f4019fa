/*
 * A Serializable record of an id, name, money amount and flag, with an optional goal_id. The
 * four-argument constructor leaves goal_id null until setGoal_id is called.
 */
package com.mibetra.crm.bean;

import java.io.Serializable;

public class TargetBean implements Serializable{
    private String id;
    private String name;
    /**
     * The amount is kept as a String, so no numeric parsing or formatting happens here.
     */
    private String money;
    private String goal_id;

    /**
     * Exposed through isLar() and setLar(), the usual accessor names for a boolean property.
     */
    private boolean isLar;


    public TargetBean(String id, String name, String money, boolean isLar) {
        this.id = id;
        this.name = name;
        this.money = money;
        this.isLar = isLar;
    }


    public TargetBean(String id, String name, String money,String goal_id, boolean isLar) {
        this.id = id;
        this.name = name;
        this.money = money;
        this.goal_id = goal_id;
        this.isLar = isLar;
    }

    public String getGoal_id() {
        return goal_id;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public boolean isLar() {
        return isLar;
    }

    public void setGoal_id(String goal_id) {
        this.goal_id = goal_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLar(boolean lar) {
        isLar = lar;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }
}
