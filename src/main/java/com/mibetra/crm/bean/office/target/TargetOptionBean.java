/*
 * Carries two TypeBean lists, one under goal_type and one under org_list; both stay null until
 * their setters run, and the getters return the same list objects.
 */
package com.mibetra.crm.bean.office.target;

import com.mibetra.crm.bean.TypeBean;

import java.util.List;

public class TargetOptionBean {
    private List<TypeBean> goal_type;
    private List<TypeBean> org_list;

    public List<TypeBean> getGoal_type() {
        return goal_type;
    }

    public List<TypeBean> getOrg_list() {
        return org_list;
    }

    public void setGoal_type(List<TypeBean> goal_type) {
        this.goal_type = goal_type;
    }

    public void setOrg_list(List<TypeBean> org_list) {
        this.org_list = org_list;
    }
}
