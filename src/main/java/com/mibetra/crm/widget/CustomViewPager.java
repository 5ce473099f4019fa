/*
 * A ViewPager subclass that only forwards the two standard constructors. It behaves as a plain
 * ViewPager and can be inflated from XML.
 */
package com.mibetra.crm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页各统计周期页面所用的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
