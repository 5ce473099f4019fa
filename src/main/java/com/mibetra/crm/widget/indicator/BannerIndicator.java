/*
 * Draws one circle per ViewPager page and colours the current one, taking the page count and the
 * current page from setUpWidthViewPager and later page changes. onMeasure sizes the row of dots
 * from the count, and onDraw centres that row in whatever size the parent gives.
 */
package com.mibetra.crm.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 轮播图下方的圆点指示器，每页一个点，当前页的点高亮
 */
public class BannerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;
    private int count;
    private int selected;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dot radius is 3dp and the gap 6dp, converted to pixels once for this display.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    /**
     * 绑定轮播 ViewPager：点数取适配器页数，翻页时更新高亮
     */
    public void setUpWidthViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // count is read only here; pages added to the adapter later change nothing until this is
        // called again.
        count = adapter == null ? 0 : adapter.getCount();
        selected = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        // 只有一页时不显示指示器
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with 3 pages: radius 6 px and gap 12 px give a width of 3*12 + 2*12
        // = 60 px plus padding; zero pages give padding only.
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * space) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * radius * 2 + (count - 1) * space;
        // Centres the row: with a width of 100 and a total of 60, the first centre is 20 + 6 = 26,
        // then 50 and 74.
        float startX = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A selected index outside 0..count-1 leaves every dot grey.
            paint.setColor(i == selected ? Color.parseColor("#0B8ED9") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(startX + i * (radius * 2 + space), cy, radius, paint);
        }
    }
}
