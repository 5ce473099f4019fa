/*
 * Holds an icon, title, subtitle and label for one item, each an empty string by default.
 */
package com.mibetra.crm.bean.office.audit

data class InitiateAuditItemBean(
    //图标
    val icon: String = "",
    //标题
    val title: String = "",
    //副标题
    val subtitle: String = "",
    //标签
    val label: String = ""
)
