/*
 * Once setMarqueeEnable(true) is called, the text view keeps to one line and scrolls text too long
 * to fit, by reporting itself as focused and setting itself selected.
 */
package com.mibetra.crm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字，setMarqueeEnable(true) 后文字过长时滚动显示
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean marqueeEnable;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarqueeEnable(boolean enable) {
        marqueeEnable = enable;
        if (enable) {
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 repeats the scroll without end.
            setMarqueeRepeatLimit(-1);
        } else {
            // Disabling leaves the view single-line and ends overflowing text with an ellipsis
            // instead.
            setEllipsize(TextUtils.TruncateAt.END);
        }
        // The selected state also starts or stops the marquee.
        setSelected(enable);
    }

    /**
     * 跑马灯只在获得焦点时滚动，开启后始终视为有焦点
     */
    @Override
    public boolean isFocused() {
        return marqueeEnable || super.isFocused();
    }
}
