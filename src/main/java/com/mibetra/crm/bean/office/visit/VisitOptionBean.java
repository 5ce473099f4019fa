package com.mibetra.crm.bean.office.visit;

import com.mibetra.crm.bean.TypeBean;

import java.util.List;

/**
 * Both lists are null until set, and neither getter substitutes an empty list.
 */
public class VisitOptionBean {

    private List<TypeBean> cooper_category_id;
    private List<TypeBean> main_goods_id;

    public List<TypeBean> getCooper_category_id() {
        return cooper_category_id;
    }

    public List<TypeBean> getMain_goods_id() {
        return main_goods_id;
    }

    public void setCooper_category_id(List<TypeBean> cooper_category_id) {
        this.cooper_category_id = cooper_category_id;
    }

    public void setMain_goods_id(List<TypeBean> main_goods_id) {
        this.main_goods_id = main_goods_id;
    }
}
