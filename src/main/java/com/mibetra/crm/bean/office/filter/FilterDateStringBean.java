/*
 * Creation-time range kept as text; both ends start empty rather than null.
 */
package com.mibetra.crm.bean.office.filter;

public class FilterDateStringBean {
    public String created_at_beg = "";
    public String created_at_end = "";
}
