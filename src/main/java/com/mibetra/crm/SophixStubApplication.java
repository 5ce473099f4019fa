/*
 * Starts the Sophix hot-patch library as early as the process allows. attachBaseContext lets the
 * base class attach the context, then initSophix configures the SophixManager singleton with the
 * installed app version, secret metadata, logging switches and a patch-load listener before
 * calling initialize. The annotated nested class names App as the application class to run.
 */
package com.mibetra.crm;

import android.content.Context;

import androidx.annotation.Keep;

import com.mibetra.crm.core.App;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * 在attachBaseContext中初始化Sophix，真正的Application由RealApplicationStub指定
 */
public class SophixStubApplication extends SophixApplication {
    // SophixEntry指定真正的Application类
    @SophixEntry(App.class)
    @Keep
    public static class RealApplicationStub {
    }
    
    public final void initSophix() {
        String appVersion = "0.0.0";
        try {
            // If the package lookup throws, the version stays "0.0.0" and setup carries on.
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final SophixManager instance = SophixManager.getInstance();
        // Each setter returns the manager, so initialize is called only after every setting in the
        // chain has been applied.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_ID_SECRET",
                                   "YOUR_SOPHIX_APP_SECRET",
                                   "YOUR_SOPHIX_RSA_SECRET")
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
        
                    @Override
                    public void onLoad(final int mode, final int code, final String info,
                                       final int handlePatchVersion) {
                        // 补丁加载回调通知
                        String msg = "onLoad: mode:" + mode + " code: " + code + " info: " + info +
                                     " handlePatchVersion: " + handlePatchVersion;
                    }
        
                }).initialize();
    }
    
    /**
     * 尽早初始化Sophix
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so that the package manager and package name used in
        // initSophix are available.
        initSophix();
    }
    
}
