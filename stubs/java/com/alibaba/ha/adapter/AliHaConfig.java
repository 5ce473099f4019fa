// Stand-in for Alibaba EMAS crash and log monitoring (com.alibaba.ha, AliHaAdapter), which is not
// served by any public registry and reports to the vendor's servers: the settings
// that start() takes.
package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

public class AliHaConfig {
    public String appKey;
    public String appVersion;
    public String appSecret;
    public String channel;
    public String userNick;
    public Application application;
    public Context context;
    public Boolean isAliyunos;
    public String rsaPublicKey;
}
