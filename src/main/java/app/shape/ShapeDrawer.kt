/*
 * Owns one lazily created GradientDrawable for a host View and exposes setters for its shape,
 * corners, gradient, ring and stroke. Padding and gravity are kept here rather than on the
 * drawable, and ShapeViewHelper reads them when it positions the drawable. From API 29 the public
 * GradientDrawable setters are used; below that, ring sizes and gradient positions are written by
 * reflection into the drawable's constant state, followed by refresh so the change takes effect.
 */
package app.shape

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * 形状渲染引擎。负责管理一个 [GradientDrawable]，提供所有形状属性的 setter。
 *
 * 由 [ShapeViewHelper] 持有。
 *
 * @param targetView 宿主 View，用作 GradientDrawable 的 callback。
 */
class ShapeDrawer(private val targetView: View) {

    /**
     * Null until the first requireDrawable call, which all setters route through.
     */
    private var drawable: GradientDrawable? = null

    val padding = Rect()

    /**
     * Last stroke width passed to setStrokeColorList; -1 until a stroke is set, and reused by
     * setStrokeColor.
     */
    private var strokeWidth = -1

    internal var gravity = Gravity.CENTER
        private set

    // 重新设置方向，使 GradientDrawable 标记为需要重建并重绘
    fun refresh() {
        requireDrawable().orientation = requireDrawable().orientation
    }

    fun requireDrawable(): GradientDrawable {
        if (drawable == null) {
            drawable = GradientDrawable().apply {
                // Level 10000 is the top of the Drawable level range, and setting the view as
                // callback lets invalidateSelf redraw it.
                setLevel(10000)
                callback = targetView
            }
        }
        return drawable!!
    }

    fun setCornerRadius2(@Px radius: Int) {
        requireDrawable().setCornerRadius(radius.toFloat())
    }

    fun setCornerRadiiPx(
        @Px topLeft: Int,
        @Px topRight: Int,
        @Px bottomRight: Int,
        @Px bottomLeft: Int,
    ) {
        // GradientDrawable takes eight values, an x and a y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left, so each radius is repeated.
        setCornerRadiiArray(
            floatArrayOf(
                topLeft.toFloat(),
                topLeft.toFloat(),
                topRight.toFloat(),
                topRight.toFloat(),
                bottomRight.toFloat(),
                bottomRight.toFloat(),
                bottomLeft.toFloat(),
                bottomLeft.toFloat()
            )
        )
    }

    fun setCornerRadiiArray(corners: FloatArray) {
        requireDrawable().setCornerRadii(corners)
    }

    /**
     * Sets a declared field of the constant state by name; a missing field or an access error is
     * printed and swallowed, and a null constant state is skipped.
     */
    fun setConstantStateField(fieldName: String, value: Any?) {
        try {
            val constantState = requireDrawable().constantState
            if (constantState != null) {
                val field = constantState.javaClass.getDeclaredField(fieldName)
                field.isAccessible = true
                field.set(constantState, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setAngle(angle: Int) {
        // Snaps to 45-degree steps with truncating division that keeps the sign: 90 gives 2
        // (BOTTOM_TOP), 100 also gives 2, -45 gives -1 (TL_BR, the same as 315), and 0 or 360 give
        // LEFT_RIGHT.
        setOrientation2(
            when ((angle % 360) / 45) {
                1, -7 -> GradientDrawable.Orientation.BL_TR
                2, -6 -> GradientDrawable.Orientation.BOTTOM_TOP
                3, -5 -> GradientDrawable.Orientation.BR_TL
                4, -4 -> GradientDrawable.Orientation.RIGHT_LEFT
                5, -3 -> GradientDrawable.Orientation.TR_BL
                6, -2 -> GradientDrawable.Orientation.TOP_BOTTOM
                7, -1 -> GradientDrawable.Orientation.TL_BR
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
        )
    }

    fun setGradientCenter2(centerX: Float, centerY: Float) {
        requireDrawable().setGradientCenter(centerX, centerY)
    }

    fun setColorsWithPositions(@ColorInt colors: IntArray, positions: FloatArray? = null) {
        if (Build.VERSION.SDK_INT >= 29) {
            requireDrawable().setColors(colors, positions)
        } else {
            // Positions are written before the colors are set; when positions is null the stored
            // field is not touched.
            if (positions != null) {
                setConstantStateField("mPositions", positions)
            }
            requireDrawable().setColors(colors)
        }
    }

    fun setGradientRadius2(@Px radius: Int) {
        requireDrawable().setGradientRadius(radius.toFloat())
    }

    fun setGradientType2(type: Int) {
        requireDrawable().setGradientType(type)
    }

    fun setGravityValue(value: Int) {
        // Skips refresh when gravity is unchanged; gravity only affects placement in
        // ShapeViewHelper.drawShape.
        if (gravity == value) return
        gravity = value
        refresh()
    }

    fun setPadding(@Px left: Int, @Px top: Int, @Px right: Int, @Px bottom: Int) {
        padding.set(left, top, right, bottom)
        refresh()
    }

    fun setOrientation2(orientation: GradientDrawable.Orientation) {
        requireDrawable().orientation = orientation
    }

    fun setInnerRadius2(@Px radius: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            requireDrawable().setInnerRadius(radius)
        } else {
            setConstantStateField("mInnerRadius", radius)
            refresh()
        }
    }

    fun setInnerRadiusRatio2(ratio: Float) {
        if (Build.VERSION.SDK_INT >= 29) {
            requireDrawable().setInnerRadiusRatio(ratio)
        } else {
            setConstantStateField("mInnerRadiusRatio", ratio)
            refresh()
        }
    }

    fun setThickness2(@Px thickness: Int) {
        if (Build.VERSION.SDK_INT >= 29) {
            requireDrawable().setThickness(thickness)
        } else {
            setConstantStateField("mThickness", thickness)
            refresh()
        }
    }

    fun setThicknessRatio2(ratio: Float) {
        if (Build.VERSION.SDK_INT >= 29) {
            requireDrawable().setThicknessRatio(ratio)
        } else {
            setConstantStateField("mThicknessRatio", ratio)
            refresh()
        }
    }

    fun setShape2(shape: Int) {
        requireDrawable().setShape(shape)
    }

    fun setSize2(@Px width: Int, @Px height: Int) {
        requireDrawable().setSize(width, height)
    }

    fun setColor2(colors: ColorStateList?) {
        requireDrawable().setColor(colors)
    }

    fun setStrokeColor(@ColorInt color: Int) {
        // Uses the last stored width, -1 if none was set, and resets dash width and gap to 0.
        setStroke2(strokeWidth, color)
    }

    fun setStrokeColorList(
        @Px width: Int,
        colors: ColorStateList?,
        @Px dashWidth: Int,
        @Px dashGap: Int,
    ) {
        strokeWidth = width
        requireDrawable().setStroke(width, colors, dashWidth.toFloat(), dashGap.toFloat())
    }

    fun setStroke2(
        @Px width: Int,
        @ColorInt color: Int,
        @Px dashWidth: Int = 0,
        @Px dashGap: Int = 0,
    ) {
        setStrokeColorList(width, ColorStateList.valueOf(color), dashWidth, dashGap)
    }
}
