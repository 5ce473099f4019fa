/*
 * Reserves space above each list row and paints section headers into it, keeping the current
 * section's header pinned to the top of the list. For each row the callback returns its section,
 * whose first and last flags decide where headers go and whose title is drawn. getItemOffsets
 * opens a header-tall gap above the first row of each section and a smaller gap elsewhere, and
 * onDrawOver fills those gaps and the pinned header after the rows are drawn.
 */
package com.mibetra.crm.widget.stickyheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.page.PageState;

/**
 * 必须要搞清楚ItemDecoration中方法的使用，它本身是用来绘制item的Divider（分割线）的
 * 我们借助分割线的位置结合header的高度来绘制StickyHeader
 * 唯一的缺点是若要使用StickyHeader那么就必须占用item的分割线，所以在sticky header included上的item、items之间、included下的item分割线是不显示了
 *
 * @see RecyclerView.ItemDecoration
 */

public class StickySectionDecoration extends RecyclerView.ItemDecoration {

    public int headerHeight;
    public int itemOffset;
    public TextPaint textPaint;
    public Paint backgroundPaint;
    public float textSize;
    public float textPaddingLeft;
    public float textPaddingBottom;
    public SectionCallback callback;

    public static interface SectionCallback {
        PageState getSection(int position);
    }

    /**
     * 配置基本颜色、尺寸
     */
    public StickySectionDecoration(Context context, SectionCallback callback) {
        this.callback = callback;
        this.itemOffset = context.getResources().getDimensionPixelOffset(2131099835);
        this.headerHeight = context.getResources().getDimensionPixelOffset(2131099845);
        this.textSize = context.getResources().getDimensionPixelOffset(2131100074);
        // The header is at least as tall as the text size, so the title never overflows it.
        this.headerHeight = (int) Math.max(headerHeight, textSize);
        textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#ff999999"));
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(textSize);

        textPaddingLeft = context.getResources().getDimensionPixelOffset(2131099833);
        textPaddingBottom = context.getResources().getDimensionPixelOffset(2131099829);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#fff6f8fd"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Without a callback the offsets stay as the superclass left them.
        if (callback != null) {
            PageState section = callback.getSection(position);
            if (section != null && section.isFirst()) {
                outRect.top = headerHeight;
            } else {
                // Rows inside a section, and rows whose section is null, get only the smaller item
                // gap.
                outRect.top = itemOffset;
            }
        }
    }

    public final void drawHeader(Canvas c, PageState section, int left, int top, int right, int bottom) {
        c.drawRect(left, top, right, bottom, backgroundPaint);
        // The title's baseline sits textPaddingBottom above the header's bottom edge.
        c.drawText(section.getTitle(), left + textPaddingLeft, bottom - textPaddingBottom, textPaint);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int count = parent.getChildCount();

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            if (callback != null) {
                PageState section = callback.getSection(position);
                int lastestTop = parent.getPaddingTop();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (i != 0) {
                    if (section.isFirst()) {
                        // Lower rows that start a section get their header drawn into the gap
                        // reserved above them.
                        drawHeader(c, section, left, child.getTop() - headerHeight, right, child.getTop());
                    }
                } else {
                    // The topmost row always gets a pinned header; when that row ends its section
                    // and its bottom is less than headerHeight below the top padding, the header
                    // slides up with it, so the next section's header pushes it out. With top
                    // padding 0, headerHeight 40 and a row bottom of 30, the header is drawn from
                    // -10 to 30.
                    if (section.isLast() && child.getBottom() - headerHeight < lastestTop) {
                        lastestTop = child.getBottom() - headerHeight;
                    }
                    drawHeader(c, section, left, lastestTop, right, lastestTop + headerHeight);
                }
            }
        }
    }
}
