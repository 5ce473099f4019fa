// Stand-in for the Android support library class of this name (not served; SmartRefreshLayout 2.x is built
// against it and relies on Jetifier): hands on to its AndroidX counterpart.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
