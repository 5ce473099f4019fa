package com.mibetra.crm.event.office.client

/**
 * 同行人
 */
class AddAccompanyEvent
