// Stand-in for the Android support library class of this name (not served; SmartRefreshLayout 2.x is built
// against it and relies on Jetifier): hands on to its AndroidX counterpart.
package android.support.design.widget;

import android.content.Context;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (layout, offset) -> listener.onOffsetChanged(this, offset));
    }
}
