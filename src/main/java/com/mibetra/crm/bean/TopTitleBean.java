/*
 * A Serializable tree node carrying an id, integer mid and pid, a name, two string flags, a count
 * and a list of child nodes of the same type, so a whole hierarchy serializes together. It also
 * holds check, which starts at -1, and checkNumber, both with plain accessors.
 */
package com.mibetra.crm.bean;

import java.io.Serializable;
import java.util.List;

public class TopTitleBean implements Serializable {
    private String id;
    private int mid;
    private int pid;
    private String name;
    private String is_subordinate;
    private String is_org;
    private int num;
    /**
     * Starts at -1 rather than 0, so an untouched node can be told apart from one set to 0.
     */
    private int check=-1;

    private int checkNumber;

    public int getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(int checkNumber) {
        this.checkNumber = checkNumber;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }




    /**
     * Null until setChildren is called, so code walking the tree has to handle both a null and an
     * empty list at leaves.
     */
    private List<TopTitleBean> children;

    public List<TopTitleBean> getChildren() {
        return children;
    }

    public void setChildren(List<TopTitleBean> children) {
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_subordinate() {
        return is_subordinate;
    }

    public void setIs_subordinate(String is_subordinate) {
        this.is_subordinate = is_subordinate;
    }

    public String getIs_org() {
        return is_org;
    }

    public void setIs_org(String is_org) {
        this.is_org = is_org;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
