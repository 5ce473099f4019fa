/*
 * Provides display helpers: dp-to-pixel conversion using the application's density, a view's
 * screen position and natural size, the screen dimensions, and parsing of "#RRGGBB" colours with a
 * fallback.
 */
package app.bootstrap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.mibetra.crm.core.App;

public class DisplayUtils {

    public static int dpToPx(final float dp) {
        Context context = App.getApp();
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, final float dp) {
        // The density comes from the application, not from the context passed in.
        return (int) (dp * App.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns {x, y, width, height}. Measuring with UNSPECIFIED gives the size the view would like
     * to be, which can differ from its laid-out size.
     */
    public static int[] getViewBounds(View view) {
        int[] out = new int[4];
        int[] loc = {0, 0};
        view.getLocationOnScreen(loc);
        out[0] = loc[0];
        out[1] = loc[1];
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        out[2] = view.getMeasuredWidth();
        out[3] = view.getMeasuredHeight();
        return out;
    }


    /**
     * 获取屏幕高度。
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度。
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int parseColorOr(String color, int defColor) {
        if (StringUtils.isEmpty(color))
            return defColor;
        // Only the seven-character "#RRGGBB" form is parsed; "#AARRGGBB" or a colour name returns
        // defColor. A non-hex value such as "#GGGGGG" makes parseColor throw
        // IllegalArgumentException.
        if (!StringUtils.isEmpty(color) && color.length() == 7 && color.startsWith("#")) {
            return Color.parseColor(color);
        }
        return defColor;
    }
}
