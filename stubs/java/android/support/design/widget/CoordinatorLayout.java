// Stand-in for the Android support library class of this name (not served; SmartRefreshLayout 2.x is built
// against it and relies on Jetifier): hands on to its AndroidX counterpart.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
