/*
 * Resizes a container so it wraps a child view's natural size along one axis. The measurement is
 * posted to the child's message queue to run after the current layout pass. The child keeps its
 * measured size on the other axis. The result is written into the container's layout params.
 */
package app.scale.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object ViewFitter {
    fun fitToContent(root: ViewGroup, scaledView: View, updateHorizontal: Boolean) {
        // Only delegates, so both entry points behave the same.
        ViewFitter.fitToContentLater(root, scaledView, updateHorizontal)
    }

    fun fitToContentLater(root: ViewGroup, scaledView: View, updateHorizontal: Boolean) {
        // Posting lets the child's existing measured width and height be available before they are
        // reused as EXACTLY specs.
        scaledView.post {
            applyMeasure(updateHorizontal, scaledView, root)
        }
    }

    private fun applyMeasure(updateHorizontal: Boolean, scaledView: View, root: ViewGroup) {
        val dis = Resources.getSystem().displayMetrics
        if (updateHorizontal) {
            // AT_MOST with five screen widths lets the child report a width wider than the screen
            // while its height stays fixed.
            val hSpec = View.MeasureSpec.makeMeasureSpec(dis.widthPixels * 5,
                    View.MeasureSpec.AT_MOST)
            val vSpec = View.MeasureSpec.makeMeasureSpec(scaledView.measuredHeight,
                    View.MeasureSpec.EXACTLY)
            scaledView.measure(hSpec, vSpec)

            // The container's padding is added so the child fits inside it.
            root.layoutParams.width = scaledView.measuredWidth + root.paddingLeft + root.paddingRight
        } else {
            val hSpec = View.MeasureSpec.makeMeasureSpec(scaledView.measuredWidth,
                    View.MeasureSpec.EXACTLY)
            val vSpec = View.MeasureSpec.makeMeasureSpec(dis.heightPixels * 5,
                    View.MeasureSpec.AT_MOST)
            scaledView.measure(hSpec, vSpec)

            root.layoutParams.height = scaledView.measuredHeight + root.paddingTop + root.paddingBottom
        }
        // Setting the layout params again, even to the same object, makes the view request a new
        // layout so the changed size takes effect.
        root.layoutParams = root.layoutParams
    }
}
