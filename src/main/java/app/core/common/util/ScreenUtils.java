/*
 * Reads screen measurements in pixels from the display metrics and the window manager.
 */
package app.core.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtils {

    /**
     * 屏幕可用高度（像素）
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 屏幕底部被导航栏占去的高度（像素），没有导航栏时为0
     */
    public static int getOffset(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Point size = new Point();
        Point realSize = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        windowManager.getDefaultDisplay().getRealSize(realSize);
        // getRealSize includes system decorations while getSize excludes them, so 2400 real and
        // 2280 usable gives 120. The max keeps the result from going negative.
        return Math.max(0, realSize.y - size.y);
    }
}
