/*
 * Same shape as FilterVisitBean except scene_condition, which holds TopTitleBean items instead of
 * SceneCondition; all fields are public and set directly.
 */
package com.mibetra.crm.bean.office.visit;

import com.mibetra.crm.bean.TopTitleBean;
import com.mibetra.crm.bean.office.filter.FilterTBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.SortCondition;

import java.util.List;

public class NewFilterVisitBean {


        /**
         * Defaults to true, while set_btn_show defaults to false.
         */
        public boolean add_button = true;
        public boolean set_btn_show;
        public List<FilterVisitItem1Bean> shortcut;
        public List<SortCondition> sort_condition;
        public List<TopTitleBean> scene_condition;
        public List<FilterTBean> filter;
}
