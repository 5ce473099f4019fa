/*
 * Pairs a nested PartnerDataBean.ListBean.DataBean with an int type; the constructor sets both and
 * getters and setters expose them. Neither value is checked, so a null bean or any int is stored
 * as given.
 */
package com.mibetra.crm.event.office.client;

import com.mibetra.crm.bean.office.client.PartnerDataBean;

public class RemovePartnerEvent {

    // 成员变量
    private PartnerDataBean.ListBean.DataBean mDataBean;
    /**
     * Any int is accepted; no range is enforced here.
     */
    private int type;


    // 构造函数
    public RemovePartnerEvent(PartnerDataBean.ListBean.DataBean bean, int type) {
        mDataBean = bean;
        this.type = type;
    }

    // 属性方法
    public PartnerDataBean.ListBean.DataBean getDataBean() {
        return mDataBean;
    }

    public void setDataBean(PartnerDataBean.ListBean.DataBean dataBean) {
        mDataBean = dataBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
