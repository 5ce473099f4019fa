/*
 * Holds one approval's detail: its type and subtype, flags for which action buttons to show, a
 * customer-transfer form and the list of approval-process steps. The transfer part pairs form item
 * definitions with title and value rows.
 */
package com.mibetra.crm.bean.office.audit

import com.mibetra.crm.bean.FormResEntity

/**
 * client_transfer and approval_process have no defaults, so callers must always pass both.
 */
data class ApprovalDetailBean(
    //审批类型
    val type: Int = -1,
    //审批子类型
    val sub_type: Int = 1,
    //是否显示撤回，true显示，false不显示
    val revoke_btn: Boolean = false,
    //是否显示通过，true显示，false不显示
    val adopt_btn: Boolean = false,
    //是否显示驳回，true显示，false不显示
    val refuse_btn: Boolean = false,
    //查销售情况状态
    val check_sales_status: Boolean = true,
    //客户转移数据
    val client_transfer: ClientTransferBean,
    //审批流程
    val approval_process: ApprovalProcessBean
) {
    data class ClientTransferBean(
        //客户转移表单标题
        val title: String = "",
        //客户转移表单item
        val list: List<FormResEntity.FormItemEntity>,
        //客户转移审批详情
        val list_data: List<ClientTransferItemBean>
    ) {
        data class ClientTransferItemBean(
            //客户转移表单标题
            val title: String = "",
            //客户转移表单内容
            val value: String = ""
        )
    }

    data class ApprovalProcessBean(
        //审批流程标题
        val title: String = "",
        //审批流程明细
        val list: List<ApprovalProcessItemBean>
    ) {
        data class ApprovalProcessItemBean(
            //审批流程节点名称
            val title: String = "",
            //审批流程节点时间
            val time: String = "",
            //审批流程节点状态
            val status: Int = -2,
            //审批流程节点状态文字
            val status_value: String = "",
            //名称
            val name: String = "",
            //审核原因
            val reason: String = ""
        )
    }

    /**
     * CUSTOMER_TRANSFER is the only sub_type value this class names.
     */
    object SUB_TYPE {
        //客户转移
        val CUSTOMER_TRANSFER = 5
    }

    /**
     * Computed from sub_type on each read, so equals and copy ignore it; sub_type 5 gives true,
     * while the default of 1 gives false.
     */
    val isCustomerTransfer: Boolean
        //是否是客户转移
        get() = sub_type == SUB_TYPE.CUSTOMER_TRANSFER
}
