/*
 * Routes the button's minimum size, drawing and drawable checks through one ShapeViewHelper, made
 * on first use and kept in shapeHelper so every hook shares it.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.shape.ShapeViewHelper

open class ShapeButton : AppCompatButton {
    private val requireShapeHelper get() = shapeHelper ?: ShapeViewHelper(this).also { shapeHelper = it }
    @JvmField
    var shapeHelper: ShapeViewHelper? = null

    /**
     * Only the two-argument form exists, and no attributes are handed to the helper here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getSuggestedMinimumHeight(): Int {
        return requireShapeHelper.clampHeight(super.getSuggestedMinimumHeight())
    }

    override fun getSuggestedMinimumWidth(): Int {
        return requireShapeHelper.clampWidth(super.getSuggestedMinimumWidth())
    }

    /**
     * The shape is drawn first so the button's text and drawables paint over it.
     */
    override fun onDraw(canvas: Canvas) {
        requireShapeHelper.drawShape(canvas)
        super.onDraw(canvas)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return requireShapeHelper.isSameDrawable(who, super.verifyDrawable(who))
    }
}
