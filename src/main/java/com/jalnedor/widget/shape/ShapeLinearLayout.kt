package com.jalnedor.widget.shape

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import app.shape.ShapeViewHelper

open class ShapeLinearLayout : LinearLayout {
    /**
     * On first use a helper is created and cached; a null shapeHelper is rebuilt on demand.
     */
    private val requireShapeHelper get() = shapeHelper ?: ShapeViewHelper(this).also { shapeHelper = it }
    @JvmField
    var shapeHelper: ShapeViewHelper? = null

    protected constructor() : super(null)
    
    override fun getSuggestedMinimumHeight(): Int {
        return requireShapeHelper.clampHeight(super.getSuggestedMinimumHeight())
    }

    override fun getSuggestedMinimumWidth(): Int {
        return requireShapeHelper.clampWidth(super.getSuggestedMinimumWidth())
    }

    override fun onDraw(canvas: Canvas) {
        requireShapeHelper.drawShape(canvas)
        super.onDraw(canvas)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Returning true lets that drawable's invalidations redraw this view.
        return requireShapeHelper.isSameDrawable(who, super.verifyDrawable(who))
    }
}
