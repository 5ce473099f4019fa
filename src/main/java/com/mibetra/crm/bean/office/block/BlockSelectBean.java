/*
 * Pairs an integer select_options value with a list of selectable entries; both are stored and
 * returned as given, and the list stays null until setList is called.
 */
package com.mibetra.crm.bean.office.block;

import java.util.List;

public class BlockSelectBean {
    private int select_options;

    public int getSelect_options() {
        return select_options;
    }

    public void setSelect_options(int select_options) {
        this.select_options = select_options;
    }

    public List<BlockSelectListBean> getList() {
        return list;
    }

    public void setList(List<BlockSelectListBean> list) {
        this.list = list;
    }

    private List<BlockSelectListBean> list;
}
