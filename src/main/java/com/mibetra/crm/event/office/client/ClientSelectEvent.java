/*
 * Wraps one ClientBean behind a getter and a setter; the constructor stores the given bean, and
 * setClientBean can later replace it, so readers see whichever was set last.
 */
package com.mibetra.crm.event.office.client;

import com.mibetra.crm.bean.office.client.ClientBean;

public class ClientSelectEvent {

    // 成员变量
    private ClientBean mClientBean;

    // 构造函数
    public ClientSelectEvent(ClientBean bean) {
        mClientBean = bean;
    }

    // 属性方法
    public ClientBean getClientBean() {
        return mClientBean;
    }

    public void setClientBean(ClientBean clientBean) {
        mClientBean = clientBean;
    }
}
