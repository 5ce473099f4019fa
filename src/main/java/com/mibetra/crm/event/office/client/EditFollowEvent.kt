package com.mibetra.crm.event.office.client

/**
 * 编辑客户跟进记录
 */
class EditFollowEvent
