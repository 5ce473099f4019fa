/*
 * Shows or hides a view, using GONE so a hidden button takes no layout space.
 */
package common.app.core.util;

import android.view.View;

/**
 * 悬浮按钮的显示与隐藏
 */
public class FabUtils {

    /**
     * 列表滚动时隐藏，停下时显示。
     */
    public static void toggle(View fab, boolean show) {
        fab.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
