/*
 * Wraps the AppCompat check box so its suggested minimum size, drawing and drawable checks all
 * pass through a single ShapeViewHelper that is created lazily and then reused.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.shape.ShapeViewHelper

open class ShapeCheckedBox : AppCompatCheckBox {
    /**
     * Creates the helper only when shapeHelper is still null; a helper assigned from outside is
     * used as is.
     */
    private val requireShapeHelper get() = shapeHelper ?: ShapeViewHelper(this).also { shapeHelper = it }
    @JvmField
    var shapeHelper: ShapeViewHelper? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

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
     * The helper gets the superclass answer and decides the final result.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return requireShapeHelper.isSameDrawable(who, super.verifyDrawable(who))
    }
}
