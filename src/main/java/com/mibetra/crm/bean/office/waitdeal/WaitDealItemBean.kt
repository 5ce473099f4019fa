package com.mibetra.crm.bean.office.waitdeal

/**
 * 待处理日程信息
 */
data class WaitDealItemBean(
    /**
     * 待处理id
     */
    val deal_with_id: String = "",
    /**
     * 待处理类型
     */
    val deal_with_type: String = "",
    /**
     * 任务目的
     */
    val task_purpose: String = "",
    /**
     * 备注信息
     */
    val memo_information: String = "",
    /**
     * 日程时间
     */
    val schedule_time: String = "",
    /**
     * 提醒时间
     */
    val warn_time: String = "",
    /**
     * 标记等级
     */
    val importance: String = "",
    /**
     * 标记等级颜色
     */
    val importance_color: String = "",
    /**
     * 客户id
     */
    val client_id: String = "",
    /**
     * 是否已提醒
     */
    val schedule_time_remind: Boolean = false,
    val warn_time_remind: Boolean = false,
    var select: Boolean = false,
    var finish_status: Int = -1
)
