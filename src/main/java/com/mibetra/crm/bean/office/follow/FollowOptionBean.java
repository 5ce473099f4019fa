/*
 * Holds the choices offered for a follow-up as two lists of TypeBean, one for follow types and one
 * for follow statuses. Both are null until set, and the getters return the stored lists
 * themselves.
 */
package com.mibetra.crm.bean.office.follow;

import com.mibetra.crm.bean.TypeBean;

import java.util.List;

public class FollowOptionBean {

    private List<TypeBean> follow_type;
    private List<TypeBean> follow_status;

    public List<TypeBean> getFollow_status() {
        return follow_status;
    }

    public List<TypeBean> getFollow_type() {
        return follow_type;
    }

    public void setFollow_status(List<TypeBean> follow_status) {
        this.follow_status = follow_status;
    }

    public void setFollow_type(List<TypeBean> follow_type) {
        this.follow_type = follow_type;
    }
}
