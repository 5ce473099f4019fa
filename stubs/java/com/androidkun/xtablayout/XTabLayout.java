// Stand-in for XTabLayout (com.androidkun.xtablayout), which is published only on JCenter, not on
// a registry this build reaches: the members the app uses (setupWithViewPager,
// setOnTabSelectedListener, OnTabSelectedListener, Tab.getPosition) are those of Material's
// TabLayout, which this extends; XTabLayout.Tab and XTabLayout.OnTabSelectedListener are
// TabLayout's.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
