/*
 * An empty marker type; HomeFragment posts one on the default EventBus every time it becomes
 * visible.
 */
package com.mibetra.crm.event.office.client;

public class AddClientEvent {

    // 构造函数
    public AddClientEvent() {
    }
}
