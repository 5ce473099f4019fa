/*
 * Holds a Date and a long value, both set together by the constructor; HomeFragment reads only
 * mDate from it.
 */
package com.mibetra.crm.event;

import java.util.Date;

public class DateEvent {

    // 成员变量
    public Date mDate;
    public long longtime;

    // 构造函数
    public DateEvent(Date date,long mill) {
        mDate = date;
        longtime = mill;
    }
}
