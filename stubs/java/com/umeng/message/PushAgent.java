// Stand-in for the Umeng push SDK (com.umeng.message), which is not served by any public registry
// and needs Umeng's push servers: the per-app agent. With no push service to reach, register answers
// on the main thread with a failure (so no device token is issued and no message ever arrives),
// setAlias answers that the device is not registered, and onAppStart, which only counts app starts
// for Umeng's statistics, records the start in the device log.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static final String ERR_NO_SERVICE = "-1";
    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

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
        if (callback != null) {
            handler.post(() -> callback.onFailure(ERR_NO_SERVICE, "push service not available"));
        }
    }

    public void setAlias(String alias, String aliasType, final UTrack.ICallBack callback) {
        if (callback != null) {
            handler.post(() -> callback.onMessage(false, "device not registered"));
        }
    }

    public void onAppStart() {
        Log.d(TAG, "onAppStart: " + context.getPackageName());
    }
}
