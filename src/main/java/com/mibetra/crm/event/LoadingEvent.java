/*
 * Carries a show-or-hide flag and an optional title string as public fields.
 */
package com.mibetra.crm.event;

public class LoadingEvent {

    // 成员变量
    public boolean isShow;
    public String title;

    // 构造函数
    public LoadingEvent(boolean show) {
        this.isShow = show;
    }
    /**
     * The one-argument constructor leaves title null; this one sets both fields.
     */
    public LoadingEvent(boolean show,String title) {
        this.isShow = show;
        this.title = title;
    }
}
