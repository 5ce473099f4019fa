/*
 * onDraw clips the canvas to a rounded-rectangle path sized to the view's current width and
 * height, then runs the normal image drawing. Setting cornerRadius triggers a redraw. The Path and
 * RectF are reused on every frame.
 */
package com.jalnedor.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片：绘制前按 [cornerRadius]（px）裁剪成圆角矩形，0 时与普通 ImageView 相同。
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            // Without invalidate, the old corners would stay until something else redraws the
            // view.
            invalidate()
        }

    private val clipPath = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // A negative radius also takes this plain path.
        if (cornerRadius <= 0f) {
            super.onDraw(canvas)
            return
        }
        // The clip is rebuilt on each draw, so it follows size changes.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // Restoring to the saved count removes the clip, so drawing after this onDraw is not cut
        // to the rounded shape.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
