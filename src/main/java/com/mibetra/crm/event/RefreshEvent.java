/*
 * Carries two flags, isLocal and isRemove, readable and settable after construction; both are
 * false unless a constructor or setter changes them.
 */
package com.mibetra.crm.event;

public class RefreshEvent {

    // 成员变量
    private boolean isLocal;
    private boolean isRemove;

    // 构造函数
    public RefreshEvent() {
        // The explicit false values match the field defaults.
        isLocal = false;
        isRemove = false;
    }
    public RefreshEvent(boolean isLocal) {
        // isRemove is not taken from any argument here and stays false until setRemove is called.
        this.isLocal = isLocal;
    }
    // 属性方法


    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }
}
