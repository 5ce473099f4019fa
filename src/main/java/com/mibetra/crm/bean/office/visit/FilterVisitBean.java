/*
 * Holds a visit filter panel setup as public fields: shortcut items, sort conditions, scene
 * conditions, filter groups and two button flags.
 */
package com.mibetra.crm.bean.office.visit;

import com.mibetra.crm.bean.office.filter.FilterTBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.bean.office.filter.SortCondition;

import java.util.List;

public class FilterVisitBean {


        /**
         * Starts true, so the add button flag stays on unless something assigns false.
         */
        public boolean add_button = true;
        public boolean set_btn_show;
        public List<FilterVisitItem1Bean> shortcut;
        public List<SortCondition> sort_condition;
        public List<SceneCondition> scene_condition;
        public List<FilterTBean> filter;
}
