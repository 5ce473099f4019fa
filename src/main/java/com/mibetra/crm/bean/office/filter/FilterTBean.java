/*
 * Filter group shaped like FilterBean without the date fields. Its list items are FilterItemTBean
 * typed over Gson JsonElement.
 */
package com.mibetra.crm.bean.office.filter;

import com.google.gson.JsonElement;

import java.util.List;

public class FilterTBean {
    public String id;
    public String key;
    public boolean multi=true;
    public boolean isShowDate = false;
    public boolean is_show_desc=false;

    public List<DescGroupBean> desc;

    public int desc_type;
    public String str_desc;
    public List<FilterItemTBean<JsonElement>> list;
}
