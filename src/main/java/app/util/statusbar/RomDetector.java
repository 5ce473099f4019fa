/*
 * Detects the device's ROM and a few models with status bar quirks, using android.os.Build fields
 * and system properties. isMiui and isEmui rely only on their version property being non-empty.
 * The OPPO, vivo and Smartisan checks also accept a match on the manufacturer name. Properties
 * come from getSystemProperty, so a failed read looks the same as a missing property. No state is
 * kept between calls.
 */
package app.util.statusbar;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 判断当前设备的 ROM（MIUI、EMUI、Flyme、ColorOS、Funtouch、Smartisan）以及状态栏有特殊情况的机型，
 * 依据 android.os.Build 的字段和系统属性。
 */
public class RomDetector {

    /**
     * Property keys passed to getSystemProperty. A ROM counts as present when its key has any
     * non-empty value.
     */
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_OPPO_VERSION = "ro.build.version.opporom";
    private static final String KEY_VIVO_VERSION = "ro.vivo.os.version";
    private static final String KEY_SMARTISAN_VERSION = "ro.smartisan.version";

    /**
     * 是否为 MIUI
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    /**
     * 是否为华为 EMUI
     */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION));
    }

    /**
     * 是否为 OPPO（ColorOS）
     */
    public static boolean isOppo() {
        // Either test is enough: a non-empty property, or a manufacturer that contains oppo in any
        // letter case.
        return !TextUtils.isEmpty(getSystemProperty(KEY_OPPO_VERSION)) || manufacturerIs("oppo");
    }

    /**
     * 是否为 vivo（Funtouch OS）
     */
    public static boolean isVivo() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_VIVO_VERSION)) || manufacturerIs("vivo");
    }

    /**
     * 是否为锤子 Smartisan OS
     */
    public static boolean isSmartisan() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_SMARTISAN_VERSION)) || manufacturerIs("smartisan");
    }

    /**
     * 老系统：MIUI，低于 Android 6.0 时它的状态栏只认半透明标志
     */
    public static boolean isLegacyOs() {
        return isMiui();
    }

    /**
     * 老 ROM：魅族 Flyme，从 Flyme 7 起也支持官方的状态栏深色图标
     */
    public static boolean isLegacyRom() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme");
    }

    /**
     * Flyme 的版本低于 version 时为 true：这些版本仍用 Flyme 自己的状态栏做法
     * （只设半透明标志、MEIZU_FLAG_DARK_STATUS_BAR_ICON 深色图标）
     */
    public static boolean hasRomFeature(int version) {
        if (!isLegacyRom()) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)").matcher(Build.DISPLAY);
        return matcher.find() && Integer.parseInt(matcher.group(1)) < version;
    }

    /**
     * 不能设置状态栏颜色的机型：ZUK Z1
     */
    public static boolean isRestrictedRom() {
        return Build.MODEL != null && Build.MODEL.toLowerCase(Locale.ROOT).contains("zuk z1");
    }

    /**
     * 状态栏颜色和深色模式都不能设置的机型：中兴 C2016
     */
    public static boolean isBlockedRom() {
        return Build.MODEL != null && Build.MODEL.toLowerCase(Locale.ROOT).contains("zte c2016");
    }

    /**
     * Android 8.0 以下不支持半透明状态栏的机型：Essential Phone
     */
    public static boolean isOldRom() {
        return manufacturerIs("essential products");
    }

    /**
     * 平板（大屏）：系统栏在底部，顶部没有状态栏
     */
    public static boolean isFullScreenRom(Context context) {
        // The mask keeps only the size bits. LARGE and XLARGE both pass, and SMALL and NORMAL give
        // false.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean manufacturerIs(String name) {
        // Locale.ROOT keeps the lowercasing independent of the device language. The test is a
        // substring match, so any manufacturer name that contains name counts.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(name);
    }

    /**
     * 读取系统属性（android.os.SystemProperties 为隐藏 API，通过反射调用），读不到时返回空字符串
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // With the empty default, an unset property comes back as an empty string rather than
            // null.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            // Any reflection failure, such as a missing class or method, also returns the empty
            // string, which every caller reads as not present.
            return "";
        }
    }
}
