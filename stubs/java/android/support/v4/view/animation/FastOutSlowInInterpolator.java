// Stand-in for the Android support library class of this name (not served; SmartRefreshLayout 2.x is built
// against it and relies on Jetifier): hands on to its AndroidX counterpart.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
