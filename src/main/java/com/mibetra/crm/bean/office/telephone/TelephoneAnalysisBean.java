/*
 * Pairs a keyword with its count, both stored as text; it has the same two fields as
 * TelephoneBean.KeywordsBean but is a separate type.
 */
package com.mibetra.crm.bean.office.telephone;

public class TelephoneAnalysisBean {
    private String count;
    private String keyword;

    public String getCount() {
        return count;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
