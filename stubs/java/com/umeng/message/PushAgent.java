// Stand-in for the Umeng push SDK (com.umeng.message), which is not served by any public registry
// and needs Umeng's push servers: the per-app agent. register issues this device a token of its own
// (answered on the main thread, as the SDK does); no message is ever sent to it. setAlias records the
// alias of a registered device and refuses one that is not registered. onAppStart, which only counts
// app starts for Umeng's statistics, records the start in the device log.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String deviceToken;
    private String alias;

    private PushAgent(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
        }
        if (callback != null) {
            handler.post(() -> callback.onSuccess(deviceToken));
        }
    }

    public void setAlias(String alias, String aliasType, final UTrack.ICallBack callback) {
        boolean registered = deviceToken != null;
        if (registered) {
            this.alias = aliasType + ":" + alias;
        }
        if (callback != null) {
            handler.post(() -> callback.onMessage(registered, registered ? this.alias : "device not registered"));
        }
    }

    public void onAppStart() {
        Log.d(TAG, "onAppStart: " + context.getPackageName());
    }
}
