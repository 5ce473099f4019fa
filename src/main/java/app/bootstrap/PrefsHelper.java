/*
 * Lazily creates one shared helper over the private "App_Sp" preferences file and keeps a single
 * editor for it. put stages String, Integer and Boolean values on that editor, and nothing is
 * written until apply() is called.
 */
package app.bootstrap;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharedPreferences 工具类,提供一些通用方法,用于
 * 设置配置项,获取配置项
 */
public class PrefsHelper {
    /**
     * Set once by getInstance and shared by all callers afterwards.
     */
    public static PrefsHelper sputils;
    public SharedPreferences sps = null;
    /**
     * Created once in the constructor, so values staged by different callers accumulate in the
     * same editor until apply().
     */
    public SharedPreferences.Editor editor = null;

    public PrefsHelper(Context context, String spName) {
        sps = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = sps.edit();
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still unset. Only the
     * first caller's context is used; later contexts are ignored.
     */
    public static PrefsHelper getInstance(Context context) {
        if (null == sputils) {
            synchronized (PrefsHelper.class) {
                if (null == sputils) {
                    sputils = new PrefsHelper(context, "App_Sp");
                }
            }
        }
        return sputils;
    }

    /**
     * Writes everything staged since the last apply, asynchronously through
     * SharedPreferences.apply.
     */
    public void apply() {
        if (editor != null) {
            editor.apply();
        }
    }

    public Boolean getBoolean(String key) {
        // A missing key reads as false.
        return sps.getBoolean(key, false);
    }

    /**
     * Types other than String, Integer and Boolean (for example Long, Float or null) are dropped
     * without error. Returning this allows put("a", 1).put("b", true).apply().
     */
    public PrefsHelper put(String key, Object value) {
        if (value instanceof String) {
            String conf = (String) value;
            if (TextUtils.isEmpty(conf)) {
                conf = "";
            }
            editor.putString(key, conf);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value));
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value));
        }
        return this;
    }
}
