package com.mibetra.crm.bean.office.follow

import java.io.Serializable

/**
 * 客户、经纪人信息
 */
data class ClientSellerEntity(
    val clientName: String = "",
    val sellerName: String = "",
    val clientId: String = "",
    val sellerId: String = ""
) : Serializable
