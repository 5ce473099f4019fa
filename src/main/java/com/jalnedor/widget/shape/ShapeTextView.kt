/*
 * Gives AppCompatTextView a shape from ShapeViewHelper: XML attributes are applied once at
 * construction, and the same helper then adjusts minimum sizes, draws under the text and vets
 * drawables. Its ShapeDrawer is exposed for changes from code.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.shape.ShapeDrawer
import app.shape.ShapeViewHelper

open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val requireShapeHelper get() = shapeHelper ?: ShapeViewHelper(this).also { shapeHelper = it }
    @JvmField
    var shapeHelper: ShapeViewHelper? = null
    /**
     * Reading this creates the helper if none exists yet, and returns the current helper's drawer.
     */
    val shapeConfig: ShapeDrawer get() = requireShapeHelper.shapeDrawer

    init {
        requireShapeHelper.applyAttributes(attrs)
    }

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
