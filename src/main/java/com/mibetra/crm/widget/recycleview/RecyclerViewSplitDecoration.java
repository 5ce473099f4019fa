/*
 * Reserves dividerHeight pixels below each row except the last in getItemOffsets, and onDraw fills
 * that same strip with a light grey rectangle spanning the list's inner width.
 */
package com.mibetra.crm.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表条目之间的分割线，最后一条下面不画
 */
public class RecyclerViewSplitDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dividerHeight;

    /**
     * @param context       上下文
     * @param dividerHeight 分割线高度（像素），不足1像素按1像素画
     */
    public RecyclerViewSplitDecoration(Context context, int dividerHeight) {
        // Values below 1, such as 0 or a negative number, become 1.
        this.dividerHeight = Math.max(1, dividerHeight);
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4 does not.
        if (position < state.getItemCount() - 1) {
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line runs between the list's left and right padding, not under it.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= state.getItemCount() - 1) {
                continue;
            }
            // The strip starts at the child's bottom edge, which is where getItemOffsets left
            // room.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
