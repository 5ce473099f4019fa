/*
 * Carries title, name and value strings, each empty by default.
 */
package com.mibetra.crm.bean.office

data class CustomerValueBean(val title: String = "", val name: String = "", val value: String = "")
