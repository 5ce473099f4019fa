// Stand-in for Alibaba EMAS crash and log monitoring (com.alibaba.ha, AliHaAdapter), which is not
// served by any public registry and reports to the vendor's servers: the remote
// log. Here each line goes to the device log (logcat) under its module as the tag.
package com.alibaba.ha.adapter.service.tlog;

import android.util.Log;

public class TLogService {
    public static void logi(String module, String tag, String msg) {
        Log.i(module, tag + ": " + msg);
    }
}
