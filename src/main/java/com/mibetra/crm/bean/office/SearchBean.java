/*
 * Groups a user id, an organisation id and a name.
 */
package com.mibetra.crm.bean.office;

public class SearchBean {
    public String user_id;
    public String org_id;
    public String name;
}
