package com.mibetra.crm.event.office.client

/**
 * 待办信息
 */
class AddDealWaitEvent
