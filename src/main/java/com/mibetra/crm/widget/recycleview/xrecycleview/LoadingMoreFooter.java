/*
 * Builds a centered, full-width footer row holding one small grey caption, and lets callers show
 * or hide it through the visibility setter; the text and look are fixed at construction.
 */
package com.mibetra.crm.widget.recycleview.xrecycleview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {

    public TextView loadingText;

    public LoadingMoreFooter(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // dimension resource 2131099833
        int pad = getResources().getDimensionPixelOffset(2131099833);
        // The same dimension serves as top and bottom padding, so the row's height is the caption
        // plus that value twice.
        setPadding(0, pad, 0, pad);
        loadingText = new TextView(context);
        loadingText.setText("你看到了我的底线了");
        loadingText.setTextSize(12f);
        loadingText.setTextColor(Color.parseColor("#999999"));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // That dimension again, read as a float and truncated, becomes a left margin that pushes
        // the caption right of center.
        layoutParams.setMargins((int) getResources().getDimension(2131099833), 0, 0, 0);
        loadingText.setLayoutParams(layoutParams);
        addView(loadingText);
    }

    public void setViewVisibility(int visibility) {
        setVisibility(visibility);
    }

}
