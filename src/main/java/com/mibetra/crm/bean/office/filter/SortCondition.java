/*
 * A sort option with public id and name, both null until set.
 */
package com.mibetra.crm.bean.office.filter;

public class SortCondition {

    public String id;
    public String name;
}
