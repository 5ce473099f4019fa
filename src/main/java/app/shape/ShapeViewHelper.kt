/*
 * Connects a host View to a ShapeDrawer: the constructor turns on drawing for the view,
 * applyAttributes reads the ShapeInfo XML attributes once, and drawShape sizes and places the
 * drawable on every draw. Attribute reading runs in two steps: first the shape properties, which
 * apply only when android:shape is given, then a state list drawable built from resource
 * attributes. Padding and gravity stored on the ShapeDrawer are state shared between reading and
 * drawing: reading sets them and drawing consumes them. currentWidth and currentHeight remember
 * the last bounds, so the drawable gets new bounds only when its size changes.
 */
package app.shape

import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import com.jalnedor.widget.shape.R
import kotlin.math.max

/**
 * ShapeView 属性编排器。读取 XML 属性，将属性透传到 [ShapeDrawer] 的 setter。
 *
 * 本类只负责"读 XML + 协调 ShapeDrawer + 绘制"，所有 GradientDrawable 属性 setter
 * 直接委托 [shapeDrawer]。
 *
 * @param targetView 宿主 View。
 */
class ShapeViewHelper(private val targetView: View) {

    internal val shapeDrawer = ShapeDrawer(targetView)

    /**
     * Last width and height given to setBounds; both start at 0, so a 0x0 result on the first draw
     * does not call setBounds.
     */
    private var currentWidth: Int = 0

    private var currentHeight: Int = 0

    init {
        // Clearing the will-not-draw flag lets the view's onDraw run even when it has no
        // background.
        targetView.setWillNotDraw(false)
    }

    @ColorInt
    fun getColor(
        array: TypedArray,
        @StyleableRes i: Int,
        @ColorInt defaultValue: Int = 0
    ): Int {
        return array.getColor(i, defaultValue)
    }

    /**
     * A fraction value is scaled with base 1, so "50%" and "50%p" both give 0.5; any other present
     * value is read as a float, and a missing one returns defaultValue.
     */
    fun getFraction(array: TypedArray, @StyleableRes i: Int, defaultValue: Float): Float {
        val peekValue = array.peekValue(i)
        return if (peekValue != null) {
            if (peekValue.type == TypedValue.TYPE_FRACTION) {
                peekValue.getFraction(1.0f, 1.0f)
            } else {
                peekValue.float
            }
        } else defaultValue
    }

    fun getDimensionPixelSize(array: TypedArray, @StyleableRes i: Int, defaultValue: Int = 0): Int {
        return array.getDimensionPixelSize(i, defaultValue)
    }

    /**
     * Raises a size to at least the drawable's minimum height; clampWidth does the same for width.
     */
    fun clampHeight(height: Int): Int {
        return max(height, shapeDrawer.requireDrawable().minimumHeight)
    }

    fun clampWidth(width: Int): Int {
        return max(width, shapeDrawer.requireDrawable().minimumWidth)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs == null) return
        val context = targetView.context
        // The array is recycled after both readers finish, so neither may keep it.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeInfo)

        readShapeAttributes(array)
        readStateDrawables(array)

        array.recycle()
    }

    private fun readShapeAttributes(array: TypedArray) {
        // Without android:shape none of the shape attributes are read, though the state drawables
        // still are.
        if (!array.hasValue(R.styleable.ShapeInfo_android_shape)) return

        val shape = array.getInt(R.styleable.ShapeInfo_android_shape, GradientDrawable.RECTANGLE)

        shapeDrawer.setShape2(shape)
        shapeDrawer.setColor2(array.getColorStateList(R.styleable.ShapeInfo_shapeSolidColor))

        // corners：统一 + 4 个独立覆盖
        val cornersRadius = getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeCornersRadius)
        // The uniform radius is set first; the radii array below replaces it only when some corner
        // differs. Example: radius 8 with top-left 0 gives [0,0,8,8,8,8,8,8].
        shapeDrawer.setCornerRadius2(cornersRadius)
        val topLeftRadius =
            getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeCornersTopLeftRadius, cornersRadius)
        val topRightRadius =
            getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeCornersTopRightRadius, cornersRadius)
        val bottomLeftRadius =
            getDimensionPixelSize(
                array,
                R.styleable.ShapeInfo_shapeCornersBottomLeftRadius,
                cornersRadius
            )
        val bottomRightRadius =
            getDimensionPixelSize(
                array,
                R.styleable.ShapeInfo_shapeCornersBottomRightRadius,
                cornersRadius
            )
        if (topLeftRadius != cornersRadius
            || topRightRadius != cornersRadius
            || bottomLeftRadius != cornersRadius
            || bottomRightRadius != cornersRadius
        ) {
            shapeDrawer.setCornerRadiiPx(
                topLeft = topLeftRadius,
                topRight = topRightRadius,
                bottomRight = bottomRightRadius,
                bottomLeft = bottomLeftRadius
            )
        }

        // size：默认取 Drawable intrinsic 尺寸
        shapeDrawer.setSize2(
            getDimensionPixelSize(
                array,
                R.styleable.ShapeInfo_shapeSizeWidth,
                shapeDrawer.requireDrawable().intrinsicWidth
            ),
            getDimensionPixelSize(
                array,
                R.styleable.ShapeInfo_shapeSizeHeight,
                shapeDrawer.requireDrawable().intrinsicHeight
            )
        )

        // Gravity defaults to CENTER and is only stored, not applied to the drawable; drawShape
        // reads it.
        shapeDrawer.setGravityValue(
            array.getInt(R.styleable.ShapeInfo_shapeGravity, Gravity.CENTER)
        )

        // padding：统一 + 4 个独立覆盖
        val margin = getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeMargin)
        shapeDrawer.setPadding(
            getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeMarginLeft, margin),
            getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeMarginTop, margin),
            getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeMarginRight, margin),
            getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeMarginBottom, margin)
        )

        // Stroke width defaults to -1 and the color list may be null when no stroke attribute is
        // given; dash width and gap default to 0.
        shapeDrawer.setStrokeColorList(
            width = getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeStrokeWidth, -1),
            colors = array.getColorStateList(R.styleable.ShapeInfo_shapeStrokeColor),
            dashWidth = getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeStrokeDashWidth),
            dashGap = getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeStrokeDashGap)
        )

        // gradient 仅在显式声明了 gradientType 或 startColor 时才生效
        if (array.hasValue(R.styleable.ShapeInfo_shapeGradientType)
            || array.hasValue(R.styleable.ShapeInfo_shapeGradientStartColor)
        ) {
            // Once either trigger attribute is present, the type defaults to linear and both
            // centre coordinates default to 0.5.
            shapeDrawer.setGradientType2(
                array.getInt(R.styleable.ShapeInfo_shapeGradientType, GradientDrawable.LINEAR_GRADIENT)
            )
            val centerX = getFraction(array, R.styleable.ShapeInfo_shapeGradientCenterX, 0.5f)
            val centerY = getFraction(array, R.styleable.ShapeInfo_shapeGradientCenterY, 0.5f)
            shapeDrawer.setGradientCenter2(centerX, centerY)

            if (array.hasValue(R.styleable.ShapeInfo_shapeGradientStartColor)) {
                val startColor = getColor(array, R.styleable.ShapeInfo_shapeGradientStartColor)
                // With a centre color, the middle stop comes from centerX unless centerX is 0.5,
                // in which case it comes from centerY: centerX 0.2 gives stops [0, 0.2, 1], and
                // centerX 0.5 with centerY 0.3 gives [0, 0.3, 1]. A missing end color reads as 0.
                val hasCenterColor = array.hasValue(R.styleable.ShapeInfo_shapeGradientCenterColor)
                val centerColor = getColor(array, R.styleable.ShapeInfo_shapeGradientCenterColor)
                val endColor = getColor(array, R.styleable.ShapeInfo_shapeGradientEndColor)
                if (hasCenterColor) {
                    shapeDrawer.setColorsWithPositions(
                        colors = intArrayOf(startColor, centerColor, endColor),
                        positions = floatArrayOf(
                            0f,
                            if (centerX == 0.5f) centerY else centerX,
                            1f
                        )
                    )
                } else {
                    shapeDrawer.setColorsWithPositions(intArrayOf(startColor, endColor))
                }
            }
            // The default angle of 0 maps to LEFT_RIGHT in ShapeDrawer.setAngle; the gradient
            // radius defaults to 0.
            shapeDrawer.setAngle(
                array.getInt(R.styleable.ShapeInfo_shapeGradientAngle, 0)
            )
            shapeDrawer.setGradientRadius2(
                getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeGradientRadius)
            )
        }

        if (shape == GradientDrawable.RING) {
            // -1 marks an absent inner radius or thickness, and only then are the ratios applied,
            // defaulting to 3.0 and 9.0; the -1 is still passed to the setter first.
            val innerRadius =
                getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeInnerRadius, -1)
            val innerRadiusRatio =
                array.getFloat(R.styleable.ShapeInfo_shapeInnerRadiusRatio, 3.0f)
            val thickness = getDimensionPixelSize(array, R.styleable.ShapeInfo_shapeThickness, -1)
            val thicknessRatio =
                array.getFloat(R.styleable.ShapeInfo_shapeThicknessRatio, 9.0f)

            shapeDrawer.setInnerRadius2(innerRadius)
            if (innerRadius == -1) {
                shapeDrawer.setInnerRadiusRatio2(innerRadiusRatio)
            }
            shapeDrawer.setThickness2(thickness)
            if (thickness == -1) {
                shapeDrawer.setThicknessRatio2(thicknessRatio)
            }
        }
    }

    private fun readStateDrawables(array: TypedArray) {
        val selectedDrawable = array.getDrawable(R.styleable.ShapeInfo_stateSelectedRes)
        val checkedDrawable = array.getDrawable(R.styleable.ShapeInfo_stateCheckedRes)
        val defaultDrawable = array.getDrawable(R.styleable.ShapeInfo_stateDefaultRes)

        // A state list is built only when there is a default drawable and at least one of selected
        // or checked; otherwise nothing is changed.
        if ((selectedDrawable != null || checkedDrawable != null) && defaultDrawable != null) {
            val drawable = StateListDrawable().apply {
                // Selected is added before checked, so a view in both states shows the selected
                // drawable, because the list picks the first matching entry; the empty state set
                // comes last as the fallback.
                selectedDrawable?.let {
                    addState(
                        intArrayOf(android.R.attr.state_selected),
                        it
                    )
                }
                checkedDrawable?.let { addState(intArrayOf(android.R.attr.state_checked), it) }
                addState(IntArray(0), defaultDrawable)
            }
            // stateType：0 背景，1 左，2 上，3 右，4 下
            when (array.getInt(R.styleable.ShapeInfo_stateType, 0)) {
                0 -> {
                    targetView.background = drawable
                }

                1 -> {
                    setCompoundDrawables(left = drawable)
                }

                2 -> {
                    setCompoundDrawables(top = drawable)
                }

                3 -> {
                    setCompoundDrawables(right = drawable)
                }

                4 -> {
                    setCompoundDrawables(bottom = drawable)
                }
            }
        }
    }

    fun drawShape(canvas: Canvas) {
        // The content area is the view size minus the stored padding. Example: view 200x100,
        // padding 10, drawable intrinsic size 40x40 and gravity CENTER give content 180x80, bounds
        // 40x40 and offset (80, 30).
        var contentWidth = targetView.width - shapeDrawer.padding.left - shapeDrawer.padding.right
        var contentHeight = targetView.height - shapeDrawer.padding.top - shapeDrawer.padding.bottom
        val drawableIntrinsicWidth = shapeDrawer.requireDrawable().intrinsicWidth
        var offsetWidth: Int
        var offsetHeight: Int
        val hasIntrinsic: Boolean
        // With neither intrinsic width nor height, the drawable fills the content area at the
        // top-left padding; if only one is set, the other side starts from the full view size.
        if (drawableIntrinsicWidth < 0 && shapeDrawer.requireDrawable().intrinsicHeight < 0) {
            offsetWidth = contentWidth
            offsetHeight = contentHeight
            hasIntrinsic = false
        } else {
            offsetWidth =
                if (shapeDrawer.requireDrawable().intrinsicWidth >= 0)
                    shapeDrawer.requireDrawable().intrinsicWidth
                else
                    targetView.width
            offsetHeight =
                if (shapeDrawer.requireDrawable().intrinsicHeight >= 0)
                    shapeDrawer.requireDrawable().intrinsicHeight
                else
                    targetView.height
            hasIntrinsic = true
        }
        // Each side is capped at the content size and floored at 0, so padding wider than the view
        // gives an empty drawable.
        if (offsetWidth > contentWidth) {
            offsetWidth = contentWidth
        }
        contentWidth = max(0, offsetWidth)
        if (offsetHeight > contentHeight) {
            offsetHeight = contentHeight
        }
        contentHeight = max(0, offsetHeight)
        // Bounds are reset only on a size change; position is applied by translating the canvas,
        // so bounds always start at 0,0.
        if (currentWidth != contentWidth || currentHeight != contentHeight) {
            currentWidth = contentWidth
            currentHeight = contentHeight
            shapeDrawer.requireDrawable().setBounds(0, 0, currentWidth, currentHeight)
        }

        // 按 gravity 计算绘制偏移
        var offsetX = 0
        val offsetY: Int
        if (hasIntrinsic) {
            // CENTER, TOP and BOTTOM centre on the whole view and ignore the padding on the
            // centred axis. Unlisted values, such as CENTER_VERTICAL or BOTTOM or START, draw at
            // 0,0 before scroll.
            offsetY = when (shapeDrawer.gravity) {
                Gravity.LEFT, Gravity.START -> {
                    offsetX = 0 + shapeDrawer.padding.left
                    (targetView.height - contentHeight) / 2
                }

                Gravity.RIGHT, Gravity.END -> {
                    offsetX = targetView.width - contentWidth - shapeDrawer.padding.right
                    (targetView.height - contentHeight) / 2
                }

                Gravity.CENTER -> {
                    offsetX = (targetView.width - contentWidth) / 2
                    (targetView.height - contentHeight) / 2
                }

                Gravity.TOP -> {
                    offsetX = (targetView.width - contentWidth) / 2
                    0 + shapeDrawer.padding.top
                }

                Gravity.TOP or Gravity.LEFT,
                Gravity.TOP or Gravity.START -> {
                    offsetX = shapeDrawer.padding.left + 0
                    0 + shapeDrawer.padding.top
                }

                Gravity.TOP or Gravity.RIGHT,
                Gravity.TOP or Gravity.END -> {
                    offsetX = targetView.width - contentWidth - shapeDrawer.padding.right
                    0 + shapeDrawer.padding.top
                }

                Gravity.BOTTOM -> {
                    offsetX = (targetView.width - contentWidth) / 2
                    targetView.height - contentHeight - shapeDrawer.padding.bottom
                }

                Gravity.BOTTOM or Gravity.LEFT -> {
                    offsetX = 0 + shapeDrawer.padding.left
                    targetView.height - contentHeight - shapeDrawer.padding.bottom
                }

                Gravity.BOTTOM or Gravity.RIGHT -> {
                    offsetX = targetView.width - contentWidth - shapeDrawer.padding.right
                    targetView.height - contentHeight - shapeDrawer.padding.bottom
                }

                else -> {
                    0
                }
            }
        } else {
            offsetX = shapeDrawer.padding.left
            offsetY = shapeDrawer.padding.top
        }
        // Adding the scroll offsets cancels the view's own scroll translation of the canvas, so
        // the shape stays in place while the content scrolls.
        val translateX = offsetX + targetView.scrollX
        val translateY = offsetY + targetView.scrollY
        // The bitwise or is 0 only when both offsets are 0, which skips the translate pair; the
        // second translate restores the canvas for later drawing.
        if ((translateX or translateY) == 0) {
            shapeDrawer.requireDrawable().draw(canvas)
        } else {
            canvas.translate(translateX.toFloat(), translateY.toFloat())
            shapeDrawer.requireDrawable().draw(canvas)
            canvas.translate(-translateX.toFloat(), -translateY.toFloat())
        }
    }

    fun setCompoundDrawables(
        left: Drawable? = null,
        top: Drawable? = null,
        right: Drawable? = null,
        bottom: Drawable? = null
    ) {
        // A non-TextView is left unchanged; null arguments keep the existing compound drawable on
        // that side.
        val textView = targetView as? TextView ?: return
        textView.apply {
            val compoundDrawables = getCompoundDrawables()
            setCompoundDrawablesWithIntrinsicBounds(
                left ?: compoundDrawables[0],
                top ?: compoundDrawables[1],
                right ?: compoundDrawables[2],
                bottom ?: compoundDrawables[3]
            )
        }
    }

    fun isSameDrawable(who: Drawable, force: Boolean): Boolean {
        // force short-circuits the check; otherwise only this helper's drawable matches, and the
        // call creates that drawable if it did not exist yet.
        return force || who == shapeDrawer.requireDrawable()
    }
}
