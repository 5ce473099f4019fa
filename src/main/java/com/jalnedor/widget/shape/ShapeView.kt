/*
 * A plain View whose suggested minimum size, drawing and drawable checks go through one
 * ShapeViewHelper, created on first access and kept in shapeHelper for reuse.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.shape.ShapeViewHelper

open class ShapeView : View {
    /**
     * If code assigns a new helper to shapeHelper, later calls use it instead.
     */
    private val requireShapeHelper get() = shapeHelper ?: ShapeViewHelper(this).also { shapeHelper = it }
    @JvmField
    var shapeHelper: ShapeViewHelper? = null

    protected constructor() : super(null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    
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

    /**
     * verifyDrawable tells the framework whether a drawable's invalidation belongs to this view;
     * the helper gets the superclass answer and returns the final one.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return requireShapeHelper.isSameDrawable(who, super.verifyDrawable(who))
    }
}
