// Stand-in for the Android support library class of this name (not served; SmartRefreshLayout 2.x is built
// against it and relies on Jetifier): hands on to its AndroidX counterpart.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
