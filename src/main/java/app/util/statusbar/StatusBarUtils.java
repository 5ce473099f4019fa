package app.util.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 这里是一些对于状态栏变化的处理
 */
public class StatusBarUtils {
    /**
     * Sentinel meaning "not yet computed" or "not provided" for the cached fields below.
     */
    private static final int INVALID_VAL = -1;
    /**
     * As an ARGB int, this is black with alpha 0x40.
     */
    private static final int COLOR_DEFAULT = 0x40000000;
    /**
     * When set, it replaces the context's density for the 25 dp fallback height.
     */
    public static float fallbackDensity = INVALID_VAL;

    /**
     * Cached after the first lookup. Later calls return it without reading resources again.
     */
    public static int statusBarHeight = INVALID_VAL;
    // 0: not detected yet, 1: MIUI, 2: Flyme, 3: system light status bar
    public static int darkModeType;


    /**
     * Processing Activity StatusBar transparency
     *
     * @param activity Activity
     */
    public static void makeActivityStatusBarTransparent(Activity activity) {
        makeWindowStatusBarTransparent(activity.getWindow());
    }

    /**
     * Processing Window StatusBar transparency
     *
     * @param window Window
     */
    public static void makeWindowStatusBarTransparent(Window window) {
        setStatusBarColor(window, COLOR_DEFAULT);
    }

    /**
     * This method sets the color of the status bar of the given activity window.
     *
     * @param window      The window of the calling activity.
     * @param statusColor The color used behind the status bar when it cannot be made fully transparent.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Window window, @ColorInt int statusColor) {
        if (!supportsTranslucentStatusBar()) {
            return;
        }

        // Cutout handling needs the decor's root insets, which exist only once it is attached.
        if (AndroidVersion.isPie()) applyCutoutOnAttach(window);

        int currentApiVersion = Build.VERSION.SDK_INT;

        // These ROMs, and legacy ones below API 23, only get the translucent flag, and statusColor
        // is not applied.
        if (RomDetector.hasRomFeature(8)
                || (RomDetector.isLegacyOs() && currentApiVersion < Build.VERSION_CODES.M)) {
            // Shift drawing up behind the status bar and tint status bar with a translucent color
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // Shift drawing up behind the status bar and use the parent layout fitsSystemWindows
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Background drawing for this window is managed by the app in order to accommodate
            // a transparent status bar.
            if (currentApiVersion >= Build.VERSION_CODES.M && supportsStatusBarColor()) {
                // On API level 23+, we just set transparency and let the root layout's
                // android:fitsSystemWindows determine the extents.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The window paints its own status bar color only when
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and FLAG_TRANSLUCENT_STATUS is cleared,
                // so both steps are needed. Here statusColor is ignored in favour of full
                // transparency.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Set the transparent status bar color.
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Otherwise use the statusColor parameter to set a translucent
                // color behind the status bar.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Reached on API 21–22, or when supportsStatusBarColor() is false.
                window.setStatusBarColor(statusColor);
            }
        }
    }

    /**
     * 该方法主要用于处理刘海屏的一个问题
     *
     * @param window Window
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static void applyCutoutOnAttach(Window window) {
        View decor = window.getDecorView();
        // The cutout is applied directly when already attached, otherwise once on first attach.
        if (decor == null) return;

        if (ViewCompat.isAttachedToWindow(decor)) {
            setShortEdgesCutoutMode(window, decor);
        } else {
            decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The listener removes itself so the cutout is applied only on the first
                    // attach.
                    v.removeOnAttachStateChangeListener(this);
                    applyCutout(window, v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    /* no-op */
                }
            });
        }
    }

    public static int addFlagIfSet(Window window, int current, int statusBarFlag) {
        // A flag is carried over only if all of its bits are already set on the decor.
        if ((window.getDecorView().getSystemUiVisibility() & statusBarFlag) == statusBarFlag) {
            return current | statusBarFlag;
        }
        return current;
    }

    /**
     * Keeps the layout and fullscreen flags that are already set on the decor view
     *
     * @param window     Window
     * @param visibility The base system UI visibility
     * @return The visibility with the retained flags added
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static int retainSystemUiFlags(Window window, int visibility) {
        // setSystemUiVisibility replaces the whole mask, so fullscreen and navigation bits already
        // set are copied in. Otherwise toggling the light status bar would drop them.
        visibility = addFlagIfSet(window, visibility, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        visibility = addFlagIfSet(window, visibility, View.SYSTEM_UI_FLAG_FULLSCREEN);
        visibility = addFlagIfSet(window, visibility, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        visibility = addFlagIfSet(window, visibility, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        visibility = addFlagIfSet(window, visibility, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        visibility = addFlagIfSet(window, visibility, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        return visibility;
    }

    /**
     * Check whether the status bar can set color
     *
     * @return Contains true and false
     */
    public static boolean supportsStatusBarColor() {
        // Color is allowed only when the ROM is neither restricted nor blocked.
        return !RomDetector.isRestrictedRom() && !RomDetector.isBlockedRom();
    }

    /**
     * Check whether the status bar can transparent the status bar
     *
     * @return Contains true and false
     */
    public static boolean supportsTranslucentStatusBar() {
        int currentApiVersion = Build.VERSION.SDK_INT;

        // False below KitKat, and for old ROMs below O.
        if (currentApiVersion < Build.VERSION_CODES.KITKAT ||
                (RomDetector.isOldRom() && currentApiVersion < Build.VERSION_CODES.O)) {
            return false;
        }
        return true;
    }

    /**
     * 刘海手机走这个方法对状态栏的变化
     *
     * @param window Window
     * @param anyView 窗口中的任意控件
     */
    public static void applyCutout(Window window, final View anyView) {
        setShortEdgesCutoutMode(window, anyView);
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static void setShortEdgesCutoutMode(Window window, View anyView) {
        // This is null while the view is detached, and then nothing is changed.
        WindowInsets windowInsets = anyView.getRootWindowInsets();
        if (windowInsets == null) {
            return;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();

        // Short-edges mode is set only on displays that report a cutout.
        if (displayCutout != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(p);
        }
    }

    /**
     * Get the height of the status bar
     *
     * @param context The context of the calling activity.
     * @return The height of the status bar
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == INVALID_VAL) {
            initStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    public static void initStatusBarHeight(Context context) {
        // Reads the platform dimen by name. A result of 0 means it was not found, and the height
        // stays at the sentinel.
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        //full screen has no status bar
        if (RomDetector.isFullScreenRom(context) && statusBarHeight > DensityUtils.dpToPx(context, 25)) {
            statusBarHeight = 0;
        } else if (statusBarHeight <= 0) {
            // sometimes we cannot get the height of the status bar from the resources
            if (fallbackDensity == INVALID_VAL) {
                // Falls back to 25 dp. For example, density 3 gives 75 px.
                statusBarHeight = DensityUtils.dpToPx(context, 25);
            } else {
                statusBarHeight = (int) (fallbackDensity * 25 + 0.5f);
            }
        }
    }

    /**
     * Set the dark style of the status bar，This is an encapsulated method
     *
     * @param activity Activity
     */
    public static boolean setDarkStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (RomDetector.isBlockedRom()) {
            return false;
        }
        // Reuses the strategy that succeeded earlier instead of probing again.
        if (darkModeType != 0) {
            return setDarkByType(activity, darkModeType);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Probe order is MIUI, then Flyme, then the system light status bar on API 23+. The
            // first success is cached in darkModeType.
            if (isDarkModeSupported() && setMiuiDarkIcons(activity.getWindow(), true)) {
                darkModeType = 1;
                return true;
            }
            // setFlymeDarkIcons applies setLightStatusBar before checking for Flyme, so that runs
            // even when it returns false.
            if (setFlymeDarkIcons(activity.getWindow(), true)) {
                darkModeType = 2;
                return true;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setLightStatusBar(activity.getWindow(), true);
                darkModeType = 3;
                return true;
            }
        }
        return false;
    }

    public static boolean setDarkByType(Activity activity, int darkModeType) {
        if (darkModeType == 1) {
            return setMiuiDarkIcons(activity.getWindow(), true);
        } else if (darkModeType == 2) {
            return setFlymeDarkIcons(activity.getWindow(), true);
        } else if (darkModeType == 3) {
            return setLightStatusBar(activity.getWindow(), true);
        }
        // Any type other than 1, 2 or 3 gives false.
        return false;
    }

    /**
     * Whether the current device supports status bar bright show
     *
     * @return Return the results
     */
    public static boolean isDarkModeSupported() {
        // The && binds tighter than the ||, so the API check applies only to MIUI. The other ROMs
        // qualify at any version.
        return RomDetector.isMiui() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (RomDetector.isOppo() || RomDetector.isVivo() || RomDetector.isSmartisan() || RomDetector.isEmui());
    }

    /**
     * Controls whether the status bar is dark
     *
     * @param window Window
     * @param darkMode Dark mode switch
     * @return Return the results
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean setLightStatusBar(Window window, boolean darkMode) {
        // With darkMode false, only LAYOUT_STABLE plus the retained flags are set, which clears
        // LIGHT_STATUS_BAR.
        window.getDecorView().setSystemUiVisibility(retainSystemUiFlags(window,
                darkMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE));

        if (RomDetector.isMiui()) {
            setMiuiDarkIcons(window,darkMode);
        }
        // Always true, whatever the MIUI call returns.
        return true;
    }


    /**
     * Flyme  darkMode the dark icons
     *
     * @param win  activity' window
     * @param dark is dark icon
     * @return result
     */
    public static boolean setFlymeDarkIcons(Window win, boolean dark) {
        if (win == null) {
            return false;
        }
        setLightStatusBar(win, dark);
        boolean result = false;
        if (RomDetector.hasRomFeature(7)) {
            try {
                WindowManager.LayoutParams lp = win.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field. The flags are per-instance and take effect
                // only through setAttributes.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                win.setAttributes(lp);
                // Reached only if every reflective step succeeded. Any exception leaves the result
                // false.
                result = true;
            } catch (Exception e) {
            }
        } else {
            // Without that feature, success depends only on isLegacyRom().
            if(RomDetector.isLegacyRom()){
                result = true;
            }else {
                result = false;
            }

        }
        return result;
    }

    /**
     * MIUI Set the status bar icon to dark
     * @param window Activity' window
     * @param darkMode is dark icon
     * @return result
     */
    public static boolean setMiuiDarkIcons(Window window, boolean darkMode) {
        if (window == null) {
            return false;
        }
        boolean result = false;

        Class clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object argument is not used.
            int darkModeFlag = field.getInt(layoutParams);

            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

            if (darkMode) {
                // setExtraFlags(value, mask) sets the dark bit, and the else branch clears it by
                // passing 0 under the same mask.
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {

        }
        // Stays false when the MIUI class, field or method is absent, as on other ROMs.
        return result;
    }

}
