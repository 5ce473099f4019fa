package app.bootstrap;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    public static final String TAG = "CRM";

    /**
     * Writes "key: value" under the app's tag.
     */
    public static void log(String key, String value) {
        Log.i(TAG, key + ": " + value);
    }

    public static void logWithTag(String tag, String key, String value) {
        Log.i(tag, key + ": " + value);
    }
}
