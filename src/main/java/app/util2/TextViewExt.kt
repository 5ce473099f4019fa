package app.util2

import android.graphics.Paint
import android.widget.TextView

/**
 * Draws the text filled and stroked, a medium weight between normal and bold.
 */
fun applyStrokeStyle(textView: TextView) {
    textView.paint.style = Paint.Style.FILL_AND_STROKE
    textView.paint.strokeWidth = 0.8f
    textView.invalidate()
}
