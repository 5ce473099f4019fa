/*
 * Converts design-draft pixels to screen pixels in proportion to the screen width.
 */
package app.scale.px

import android.content.res.Resources
import app.scale.DesignSize

object PxConverter {
    /**
     * 按屏幕宽度与设计稿宽度的比例，把设计稿尺寸换算成屏幕 px
     */
    fun designToScreenPx(designPx: Int): Int {
        // Multiplies before dividing and truncates: 100 at 1080 px wide over 375 gives 288.
        return (designPx * Resources.getSystem().displayMetrics.widthPixels / DesignSize.designWidth)
    }
}
