// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which is not served by any public
// registry and talks to Umeng's servers: the set-up calls that the app makes before and after the
// user agrees to the privacy terms. It keeps the app key and channel; nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static volatile String appKey;
    private static volatile String channel;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        Log.d(TAG, "init: channel=" + channel + ", deviceType=" + deviceType);
    }
}
