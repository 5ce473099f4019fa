/*
 * Replaces the parent's height limit with AT_MOST a very large value, so the list measures to the
 * full height of all its content.
 */
package com.mibetra.crm.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomerRecycleView extends RecyclerView {
    public CustomerRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by 2 keeps the size inside the bits MeasureSpec uses for size, as the top
        // two bits hold the mode.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec,heightSpec);
    }
}
