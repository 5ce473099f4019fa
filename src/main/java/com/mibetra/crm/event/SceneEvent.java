/*
 * An empty marker type; HomeFragment posts one on the default EventBus only when the chosen scene
 * condition really changes.
 */
package com.mibetra.crm.event;

public class SceneEvent {

    // 构造函数
    public SceneEvent() {
    }
}
