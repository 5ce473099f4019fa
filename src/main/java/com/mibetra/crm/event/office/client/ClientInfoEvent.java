/*
 * Wraps a single ClientInfoBean in a public field, which the constructor sets and callers may read
 * or replace.
 */
package com.mibetra.crm.event.office.client;

import com.mibetra.crm.bean.office.client.ClientInfoBean;

public class ClientInfoEvent {

    // 成员变量
    public ClientInfoBean mClientInfoBean;

    // 构造函数
    public ClientInfoEvent(ClientInfoBean bean) {
        this.mClientInfoBean = bean;
    }
}
