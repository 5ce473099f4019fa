/*
 * Holds one follow entry with its user, creation time and label/value pairs.
 */
package com.mibetra.crm.bean.office.follow

data class AccompanyFollowListItemEntity(
    val id: String = "",
    val user_name: String = "",
    val user_id: String = "",
    val created_at: String = "",
    val items: MutableList<AccompanyFollowListItemLabelEntity>
) {
    data class AccompanyFollowListItemLabelEntity(val label: String = "", val value: String = "")
}
