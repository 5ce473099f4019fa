/*
 * A vertical picker wheel that draws the rows around currentItem, shifted by scrollOffset; the
 * adapter supplies the item count and texts. Drags feed pixel deltas into scrollBy, which trades
 * whole rows of offset for steps of currentItem and tells the listeners. On release, either a
 * fling or a settle animation is started on the one shared Scroller. computeScroll drives both:
 * fling deltas go through scrollBy, while settle deltas only move scrollOffset, as the justifying
 * flag decides. A finished fling is followed by a settle, and a jump from code or a new adapter
 * stops the scroller and zeroes the offset first.
 */
package com.mibetra.crm.widget.tiempicker.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import app.main.base.widget.picker.config.PickerConfig;
import app.main.common.lib.picker.adapter.AbstractWheelTextAdapter;
import app.main.common.lib.picker.event.OnWheelChangedListener;

/**
 * 滚轮: draws the adapter's texts in rows, the current item in the middle, and lets the user drag
 * or fling through them. Each time a scroll by the user moves to another item the changing
 * listeners are told; setting the item from code tells no one.
 */
public class WheelView extends View {
    public static final int DEFAULT_VISIBLE_ITEMS = 5;
    public static final int DEFAULT_TEXT_SIZE_SP = 18;
    /**
     * Length, in milliseconds, of the settle animation started by justify.
     */
    public static final int JUSTIFY_DURATION = 300;

    public AbstractWheelTextAdapter viewAdapter;
    /**
     * Index of the row drawn in the middle; the setters and scrollBy keep it within 0..count-1
     * while there are items.
     */
    public int currentItem;
    public boolean cyclic;
    /**
     * Rows that fit in the content height; it sets getItemHeight and the preferred measured
     * height.
     */
    public int visibleItems = DEFAULT_VISIBLE_ITEMS;
    public final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public int textColor = Color.parseColor("#999999");
    public int selectedTextColor = Color.parseColor("#333333");
    public float textSize;

    /**
     * How far, in pixels, the rows are moved down from the rest position of currentItem.
     */
    public float scrollOffset;
    /**
     * True while the scroller only slides the rows back to rest (no item steps).
     */
    public boolean justifying;
    /**
     * Scroller Y from the previous frame; both fling and settle start at 0, so computeScroll
     * applies only the change since then.
     */
    public int lastScrollerY;
    public float lastTouchY;
    public Scroller scroller;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    public VelocityTracker velocityTracker;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        // Divider lines are one density unit thick but never thinner than one pixel.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.viewAdapter = adapter;
        if (adapter != null) {
            PickerConfig config = adapter.getConfig();
            // Only a positive wheelCount in the adapter's config replaces the visible row count.
            if (config != null && config.wheelCount > 0) {
                visibleItems = config.wheelCount;
            }
            if (adapter.textAppearance != 0) {
                // textSize and textColor, in the ascending order obtainStyledAttributes needs
                TypedArray a = getContext().obtainStyledAttributes(adapter.textAppearance,
                        new int[]{android.R.attr.textSize, android.R.attr.textColor});
                textSize = a.getDimension(0, textSize);
                // The appearance's color goes to the middle row only; the other rows keep
                // textColor.
                selectedTextColor = a.getColor(1, selectedTextColor);
                a.recycle();
            }
        }
        // A new adapter drops any running fling or settle and puts the rows at rest, since the old
        // offset belongs to the old items.
        scroller.forceFinished(true);
        justifying = false;
        scrollOffset = 0;
        int count = getItemsCount();
        // Keeps currentItem in range for a shorter list, e.g. 3 items and current 7 give 2, and an
        // empty adapter gives 0; listeners are not told.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // The measured size depends on textSize and visibleItems, and both may have changed above.
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy so a listener may add or remove listeners from inside onChanged.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getItemsCount() {
        return viewAdapter != null ? viewAdapter.getItemsCount() : 0;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Out-of-range indexes wrap on a cyclic wheel and are clamped otherwise. With animated the
     * rows slide to the new item; the value changes at once either way.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps negatives too: index -1 with 10 items gives ((-1 % 10) + 10) % 10 = 9, and 23
            // gives 3.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        // Same item: the running scroll and the offset are left as they are.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        scroller.forceFinished(true);
        justifying = false;
        scrollOffset = 0;
        // The offset is set so the old item is still drawn in the middle before justify slides it
        // to rest: old 2, new 5 and 40 px rows give 120, and row i = -3 (the old item) lands at
        // centerY - 120 + 120.
        if (animated && getItemHeight() > 0) {
            scrollOffset = (index - old) * getItemHeight();
            justify();
        }
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    /**
     * Content height split by visibleItems, e.g. 200 px over 5 rows gives 40; before layout the
     * height is 0, so two text sizes are used, the same row height onMeasure asks for.
     */
    public float getItemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height > 0) {
            return (float) height / visibleItems;
        }
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for six text sizes of width and two text sizes per visible row, which resolveSize
        // fits to the parent's limits.
        int width = resolveSize((int) (textSize * 6) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (textSize * 2 * visibleItems) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The divider lines framing the middle row are drawn even with no items.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }
        // Text is capped at 70% of the row height so it fits small rows.
        textPaint.setTextSize(Math.min(textSize, itemHeight * 0.7f));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative, so this offset centres the glyphs on y.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        // Goes one row past half the visible count each way, e.g. 5 gives i from -3 to 3, so rows
        // sliding in from the edges are drawn during a scroll.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            float distance = Math.abs(y - centerY);
            // The row within half a row of the middle takes the selected color, so the highlight
            // moves with the rows while scrolling.
            textPaint.setColor(distance < itemHeight / 2 ? selectedTextColor : textColor);
            CharSequence text = viewAdapter.getItemText(index);
            if (text != null) {
                canvas.drawText(text, 0, text.length(), centerX, y + baseline, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel leaves the gesture unconsumed.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or settle and carries on from the current offset.
                scroller.forceFinished(true);
                justifying = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the platform's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity());
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fast release flings from 0 with bounds far out of reach, so only scrollBy's
                // end stops halt it; a slow release just settles.
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    lastScrollerY = 0;
                    justifying = false;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the rows by dy pixels (down is positive), stepping currentItem each time a row
     * passes the middle. A non-cyclic wheel stops at its first and last item.
     */
    public void scrollBy(float dy) {
        int count = getItemsCount();
        float itemHeight = getItemHeight();
        // The loops below subtract itemHeight, so a zero row height would keep them from ending.
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        int old = currentItem;
        scrollOffset += dy;
        // Each pass trades one row of offset for one step back: with 40 px rows, offset 0 and dy
        // 50 give the previous item and offset 10.
        while (scrollOffset > itemHeight / 2) {
            // At the end of a non-cyclic wheel the offset is dropped and any fling stopped, so the
            // rows stay put.
            if (!cyclic && currentItem == 0) {
                scrollOffset = 0;
                scroller.forceFinished(true);
                break;
            }
            // Adding count before the modulo wraps 0 to count-1 on a cyclic wheel.
            currentItem = (currentItem - 1 + count) % count;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2) {
            if (!cyclic && currentItem == count - 1) {
                scrollOffset = 0;
                scroller.forceFinished(true);
                break;
            }
            currentItem = (currentItem + 1) % count;
            scrollOffset += itemHeight;
        }
        // Listeners hear once per call, with the first and the final item, even after several
        // steps.
        if (currentItem != old) {
            notifyChangingListeners(old, currentItem);
        }
    }

    /**
     * Slides the rows back so the current item rests in the middle.
     */
    public void justify() {
        // Less than a pixel off, so it snaps to rest without animating.
        if (Math.abs(scrollOffset) < 1) {
            scrollOffset = 0;
            justifying = false;
            invalidate();
            return;
        }
        justifying = true;
        lastScrollerY = 0;
        // Scrolls from 0 to the rounded opposite of the offset, e.g. offset 15 runs 0 to -15, and
        // computeScroll adds each delta to scrollOffset.
        scroller.startScroll(0, 0, 0, Math.round(-scrollOffset), JUSTIFY_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            if (justifying) {
                // A settle moves only the offset, so no item changes.
                scrollOffset += y - lastScrollerY;
            } else {
                // A fling goes through scrollBy, so items step and listeners hear.
                scrollBy(y - lastScrollerY);
            }
            lastScrollerY = y;
            if (scroller.isFinished()) {
                if (justifying) {
                    justifying = false;
                    // Clears what justify's rounding left over, e.g. 0.4 px from an offset of
                    // 15.4.
                    scrollOffset = 0;
                } else {
                    // After a fling, settle onto the nearest row.
                    justify();
                }
            }
            invalidate();
        }
    }
}
