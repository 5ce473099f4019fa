/*
 * Pairs a source id with its display name.
 */
package com.mibetra.crm.bean.login;

public class SourceWorkBean {
    public String source_id;
    public String source_name;
}
