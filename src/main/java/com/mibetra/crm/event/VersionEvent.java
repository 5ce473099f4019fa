/*
 * An empty marker type whose class alone is the message, since it holds no fields.
 */
package com.mibetra.crm.event;

public class VersionEvent {

    // 构造函数
    public VersionEvent() {
    }
}
