/*
 * Caps the RecyclerView's height at a size read from its MaxHeightRecyclerView layout attribute.
 */
package com.mibetra.crm.widget.recycleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.R;

/**
 * RecyclerView that can be given a maximum height.
 */
public class MaxHeightRecyclerView extends RecyclerView {

	private int maxHeight;

	public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs);
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

		// Falls back to 0 when the attribute is absent; match_parent and wrap_content read as
		// negative values, and like 0 they turn the cap off in onMeasure.
		maxHeight = a.getLayoutDimension(0, maxHeight);

		a.recycle();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// With AT_MOST the list can still be shorter than maxHeight when its content is smaller; a
		// cap of 0 or less passes the parent's spec through unchanged.
		int measuredHeight = maxHeight > 0
				? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
				: heightSpec;

		super.onMeasure(widthSpec, measuredHeight);
	}
}
