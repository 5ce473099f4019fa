// Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), which is not served by any public
// registry and patches code only on devices: the shared manager with the chained settings that the
// app makes before initialize(). There is no patch store and no patch server here, so
// initialize() loads nothing, queryAndLoadNewPatch() reports that no new patch exists, and the app
// runs its own classes.
package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    private static final String TAG = "Sophix";
    private static final SophixManager INSTANCE = new SophixManager();
    private static final int MODE_NORMAL = 0;
    private static final int CODE_REQ_NOUPDATE = 6;

    private Application context;
    private String appVersion;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private boolean enableDebug;
    private boolean enableFullLog;
    private PatchLoadStatusListener patchLoadStatusListener;
    private boolean initialized;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        this.appSecret = appSecret;
        this.rsaSecret = rsaSecret;
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        this.enableFullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.patchLoadStatusListener = listener;
        return this;
    }

    /**
     * Takes the settings made so far. No patch is stored locally, so nothing is loaded and the
     * listener is not called.
     */
    public void initialize() {
        if (context == null) {
            throw new IllegalStateException("SophixManager: setContext must be called before initialize");
        }
        initialized = true;
        if (enableDebug || enableFullLog) {
            Log.i(TAG, "initialize: appVersion=" + appVersion + ", no local patch");
        }
    }

    /**
     * Asks for a newer patch. There is no patch server, so the listener is told at once that no
     * new patch exists (Sophix's code 6, in normal request mode 0) and nothing is loaded.
     */
    public void queryAndLoadNewPatch() {
        if (!initialized) {
            Log.w(TAG, "queryAndLoadNewPatch: initialize() has not run");
            return;
        }
        if (patchLoadStatusListener != null) {
            patchLoadStatusListener.onLoad(MODE_NORMAL, CODE_REQ_NOUPDATE, "no new patch", 0);
        }
    }
}
