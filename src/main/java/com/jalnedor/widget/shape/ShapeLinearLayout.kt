/*
 * Makes LinearLayout measure and draw through a shared ShapeViewHelper, which receives the
 * superclass minimum sizes and the canvas before the layout's own drawing.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import app.shape.ShapeViewHelper

open class ShapeLinearLayout : LinearLayout {
    /**
     * Reading this before any assignment creates and stores the helper.
     */
    private val requireShapeHelper get() = shapeHelper ?: ShapeViewHelper(this).also { shapeHelper = it }
    @JvmField
    var shapeHelper: ShapeViewHelper? = null

    protected constructor() : super(null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    
    /**
     * The superclass value, the larger of the minimum height and the background's minimum height,
     * is passed to the helper to adjust.
     */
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
        return requireShapeHelper.isSameDrawable(who, super.verifyDrawable(who))
    }
}
