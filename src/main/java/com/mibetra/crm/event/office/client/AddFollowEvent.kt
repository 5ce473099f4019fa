package com.mibetra.crm.event.office.client

/**
 * 新建客户跟进记录
 */
class AddFollowEvent
