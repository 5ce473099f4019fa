package com.mibetra.crm.bean.office.follow

/**
 * 标签数据
 */
data class FollowLabelItem(
    val label: String = "",
    val value: String = ""
)
