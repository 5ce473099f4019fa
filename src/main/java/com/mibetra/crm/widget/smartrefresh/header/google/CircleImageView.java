/*
 * An image view whose background color is applied by recoloring its ShapeDrawable background, with
 * extra measured room for a border on older platforms.
 */
package com.mibetra.crm.widget.smartrefresh.header.google;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片
 */
@SuppressLint("ViewConstructor")
public class CircleImageView extends AppCompatImageView {

    public int borderWidth;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Below API 21 the size grows by borderWidth on each side: a 40-pixel view with
        // borderWidth 3 measures 46.
        if (Build.VERSION.SDK_INT < 21) {
            super.setMeasuredDimension(getMeasuredWidth() + borderWidth * 2, getMeasuredHeight() + borderWidth * 2);
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Only a ShapeDrawable background is recolored; otherwise the call does nothing, as super
        // is never called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    protected CircleImageView(Context context) {
        super(context);
    }
}
