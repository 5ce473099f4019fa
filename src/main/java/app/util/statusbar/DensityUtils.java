/*
 * Converts dp values to pixels using the display density of the given context.
 */
package app.util.statusbar;

import android.content.Context;
import android.content.res.Resources;

/**
 * 主要用于屏幕适配的工具类
 */
public class DensityUtils {
    static {
        float density = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel; density 2.75 and 10 dp give 28 px.
        return (int) (getDensity(context) * dp + 0.5);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

}
