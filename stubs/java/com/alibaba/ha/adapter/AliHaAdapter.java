// Stand-in for Alibaba EMAS crash and log monitoring (com.alibaba.ha, AliHaAdapter), which is not
// served by any public registry and reports to the vendor's servers: the entry point.
// It keeps the custom information, the error callback and the plugins, and start() only checks the
// settings and logs that monitoring runs locally; nothing is sent anywhere.
package com.alibaba.ha.adapter;

import android.util.Log;

import com.alibaba.ha.protocol.crash.ErrorCallback;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class AliHaAdapter {
    private static final String TAG = "AliHaAdapter";
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    private final Map<String, String> customInfo = new LinkedHashMap<>();
    private final EnumSet<Plugin> plugins = EnumSet.noneOf(Plugin.class);
    private ErrorCallback errorCallback;
    private boolean debug;
    private AliHaConfig config;

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public synchronized void addCustomInfo(String key, String value) {
        customInfo.put(key, value);
    }

    public synchronized void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public synchronized void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public synchronized void openDebug(Boolean debug) {
        this.debug = Boolean.TRUE.equals(debug);
    }

    public synchronized void start(AliHaConfig config) {
        if (config == null || config.application == null || config.appKey == null) {
            Log.e(TAG, "start: config, application and appKey are required");
            return;
        }
        this.config = config;
        if (debug) {
            Log.d(TAG, "start: appVersion=" + config.appVersion + ", channel=" + config.channel
                    + ", plugins=" + plugins + ", customInfo=" + customInfo);
        }
    }
}
