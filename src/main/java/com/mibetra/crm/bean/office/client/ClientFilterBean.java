/*
 * Bundles three public lists of filter, scene and sort conditions; each is null until assigned, so
 * callers must check it before iterating.
 */
package com.mibetra.crm.bean.office.client;

import com.mibetra.crm.bean.office.filter.FilterClientBean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.bean.office.filter.SortCondition;

import java.util.List;

public class ClientFilterBean {
    public List<FilterClientBean> filter;
    public List<SceneCondition> scene_condition;
    public List<SortCondition> sort_condition;

}
