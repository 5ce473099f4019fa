package com.mibetra.crm.bean;

import com.mibetra.crm.bean.office.client.ClientInfoBean;

/**
 * Result of a receive or assign action: detail is the text to show; clientDetail holds the
 * client's detail when it was asked for (is_get_detail) and is null otherwise.
 */
public class ResultDetailBean {
    private String detail;
    private ClientInfoBean clientDetail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ClientInfoBean getClientDetail() {
        return clientDetail;
    }

    public void setClientDetail(ClientInfoBean clientDetail) {
        this.clientDetail = clientDetail;
    }
}
