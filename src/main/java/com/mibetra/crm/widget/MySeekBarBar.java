/*
 * A seek bar whose touch handling can be switched off, so it only displays progress.
 */
package com.mibetra.crm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 目标完成进度条，setTouch(false) 后不能拖动，只用于展示
 */
public class MySeekBarBar extends AppCompatSeekBar {

    private boolean touch = true;

    public MySeekBarBar(Context context) {
        super(context);
    }

    public MySeekBarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch false the event is reported as unhandled and never reaches the seek bar, so
        // the thumb cannot move; the flag is read for each event, so setTouch takes effect at any
        // time.
        return touch && super.onTouchEvent(event);
    }
}
