/*
 * Holds an accompany follow record's string fields (ids, summary and timestamps), each defaulting
 * to empty.
 */
package com.mibetra.crm.bean.office.follow

data class AddAccompanyFollowResp(
    val client_id: String = "",
    val follow_log_id: String = "",
    val seller_id: String = "",
    val accompany_reason_id: String = "",
    val accompany_summary: String = "",
    val updated_at: String = "",
    val created_at: String = "",
    val id: String = ""
)
