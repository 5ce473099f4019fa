/*
 * Describes one selectable entry: a display name, an option id, a sort value and a checked flag
 * that starts false.
 */
package com.mibetra.crm.bean.office.block;

public class BlockSelectListBean {
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck = false;

    public String getSelect_name() {
        return select_name;
    }

    public void setSelect_name(String select_name) {
        this.select_name = select_name;
    }

    /**
     * Returns a boxed Integer that is null until set, so unboxing it into an int throws
     * NullPointerException; the same holds for getSort.
     */
    public Integer getSetting_options_id() {
        return setting_options_id;
    }

    public void setSetting_options_id(Integer setting_options_id) {
        this.setting_options_id = setting_options_id;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    private String select_name;
    private Integer setting_options_id;
    private Integer sort;
}
