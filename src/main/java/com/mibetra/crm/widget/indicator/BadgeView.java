/*
 * A text view whose only additions are show and hide, which set VISIBLE and GONE; text, size and
 * background are left to callers and layout.
 */
package com.mibetra.crm.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tab 上的角标（未读数或红点），show/hide 切换可见性。
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        // Only visibility changes here; the badge text stays as last set.
        setVisibility(View.VISIBLE);
    }

    /**
     * GONE, so a hidden badge takes no room in the tab.
     */
    public void hide() {
        setVisibility(View.GONE);
    }
}
