/*
 * Hooks a ShapeViewHelper into FrameLayout's minimum size and drawing; the helper is built on
 * first use and stored so each override talks to the same instance.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import app.shape.ShapeViewHelper

open class ShapeFrameLayout : FrameLayout {
    private val requireShapeHelper get() = shapeHelper ?: ShapeViewHelper(this).also { shapeHelper = it }
    @JvmField
    var shapeHelper: ShapeViewHelper? = null

    protected constructor() : super(null)

    /**
     * Callers may pass just a context, or a context and attrs, with defStyleAttr defaulting to 0.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    
    override fun getSuggestedMinimumHeight(): Int {
        return requireShapeHelper.clampHeight(super.getSuggestedMinimumHeight())
    }

    override fun getSuggestedMinimumWidth(): Int {
        return requireShapeHelper.clampWidth(super.getSuggestedMinimumWidth())
    }

    /**
     * Drawing the shape before super keeps it beneath anything the layout paints itself.
     */
    override fun onDraw(canvas: Canvas) {
        requireShapeHelper.drawShape(canvas)
        super.onDraw(canvas)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return requireShapeHelper.isSameDrawable(who, super.verifyDrawable(who))
    }
}
