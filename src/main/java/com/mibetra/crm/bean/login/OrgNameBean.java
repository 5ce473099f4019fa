/*
 * Pairs an organisation name with its id.
 */
package com.mibetra.crm.bean.login;

public class OrgNameBean {
    public String org_name;
    public String org_id;

    @Override
    public String toString() {
        // For example, name "A" and id "1" give OrgNameBean{org_name='A', org_id='1'}.
        return "OrgNameBean{" +
                "org_name='" + org_name + '\'' +
                ", org_id='" + org_id + '\'' +
                '}';
    }
}
