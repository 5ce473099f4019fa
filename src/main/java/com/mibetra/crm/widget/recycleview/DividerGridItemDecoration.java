/*
 * Draws the line_grey_divider drawable as grid lines below and to the right of each visible child.
 * getItemOffsets leaves a gap of the drawable's intrinsic width on the right and intrinsic height
 * below every item. onDraw then fills the bottom gaps through drawHorizontal and the right gaps
 * through drawVertical, looping over the children currently attached to the RecyclerView.
 */
package com.mibetra.crm.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.R;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;


    public DividerGridItemDecoration(Context context ) {
        // The drawable is loaded once and its bounds are reset for each line it draws.
        divider = ContextCompat.getDrawable(context,R.drawable.line_grey_divider);
    }

    void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Extending the right edge by the divider width makes the horizontal line also cover
            // the corner below the vertical line of the same child.
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            // Starts right under the child and its bottom margin, inside the gap reserved by
            // getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left,top,right,bottom);
            divider.draw(c);
        }
    }



    void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin ;
            final int bottom = child.getBottom() + params.bottomMargin;
            // Starts right after the child and its right margin and spans only the child's height,
            // so the corner is left to drawHorizontal.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left,top,right,bottom);
            divider.draw(c);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Every item gets the same right and bottom gap whatever its position, so the last column
        // and row also get one.
        outRect.set(0,0,divider.getIntrinsicWidth(),divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c,parent);
        drawVertical(c,parent);
    }
}
