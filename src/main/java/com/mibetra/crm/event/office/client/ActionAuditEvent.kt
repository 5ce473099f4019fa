package com.mibetra.crm.event.office.client

/**
 * 审核信息
 */
class ActionAuditEvent
