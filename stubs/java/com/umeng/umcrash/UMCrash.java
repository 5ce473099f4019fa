// Stand-in for the Umeng crash SDK (com.umeng.umcrash), which is not served by any public registry
// and reports to Umeng's servers: custom error logs go to the device log (logcat) instead.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    private static final String TAG = "UMCrash";

    public static void generateCustomLog(Throwable e, String type) {
        Log.e(TAG, type, e);
    }
}
