/*
 * A text view whose background is a GradientDrawable built in the constructor from four styled
 * attributes: fill color, stroke color, stroke width and corner radius. setBackgroungColor later
 * recolors that same drawable in place.
 */
package com.mibetra.crm.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.mibetra.crm.R;

public class RoundTextView extends AppCompatTextView {
    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setBackgroungColor(@ColorInt int color) {
        // The cast holds only while the background is still the GradientDrawable set in the
        // constructor. Any other background type makes it throw ClassCastException.
        GradientDrawable drawable = (GradientDrawable) getBackground();
        drawable.setColor(color);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RoundTextView,
                defStyleAttr, 0);
        if (a != null) {
            // Indices 0–3 are positions in the RoundTextView styleable array: 0 is the fill
            // (default opaque white), 1 the stroke color (default opaque black), 2 the stroke
            // width in px (default 0) and 3 the corner radius (default 0).
            int stroke = a.getDimensionPixelSize(2, 0);
            int strokeColor = a.getColor(1, 0xff000000);
            float radius = a.getDimension(3, 0);
            int solidColor = a.getColor(0, 0xffffffff);
            a.recycle();
            //rectangle
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(solidColor);
            gd.setCornerRadius(radius);
            // A stroke is added only for a positive width, so the default of 0 gives a fill-only
            // rounded shape.
            if (stroke > 0) {
                gd.setStroke(stroke, strokeColor);
            }
            setBackground(gd);
        }
    }
}
