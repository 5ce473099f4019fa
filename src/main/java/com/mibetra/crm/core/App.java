/*
 * Application subclass that sets up process-wide services at startup and holds the logged-in user.
 * onCreate runs, in order, AppStarter, the AliHa adapter, push pre-init, user restore, keep-alive
 * registration, the picker loader and the default refresh views. The HTTP client, Gson instance
 * and API service are static and built lazily on first request, using double-checked locking on
 * volatile fields, so these getters build each one at most once. The current user lives only in an
 * instance field. restoreUser seeds it from saved preferences, and setCurrentUser and clearUser
 * change it in memory only.
 */
package com.mibetra.crm.core;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mibetra.crm.R;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.helper.convert.gson.NullStringToEmptyAdapterFactory;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.net.ApiClient;
import app.net.LoggingInterceptor;
import app.bootstrap.NullChecks;
import app.bootstrap.PushManager;
import app.bootstrap.UserPrefs;
import app.keepalive.KeepAliveManager;
import app.base.AppStarter;
import app.picker.PictureSetup;
import picker.activityresult.PickerLauncher;
import e.g.okhttp.log.DelayInterceptor;
import e.g.okhttp.log.OkHttpDataLogInterceptor;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class App extends Application {
    public static volatile OkHttpClient httpClient;
    public static volatile Gson gson;
    public static volatile ApiClient.ApiService apiService;
    public User currentUser = null;
    public static App instance;

    public static App getApp() {
        NullChecks.checkNotNull(instance);
        return instance;
    }

    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (OkHttpClient.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two clients, and volatile makes the finished client visible to other
                // threads.
                if (httpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Network interceptors see each request as sent on the wire, after the two
                    // application interceptors below, which run once per call in the order they
                    // were added.
                    builder.addNetworkInterceptor(new LoggingInterceptor());
                    builder.addInterceptor(new OkHttpDataLogInterceptor(false));
                    builder.addInterceptor(new DelayInterceptor(false));
                    builder.connectTimeout(60L, TimeUnit.SECONDS);
                    builder.readTimeout(30L, TimeUnit.SECONDS);
                    builder.writeTimeout(30L, TimeUnit.SECONDS);
                    httpClient = builder.build();
                }
            }
        }
        return httpClient;
    }

    public ApiClient.ApiService getApiService() {
        if (apiService == null) {
            // Uses the same double-checked pattern as getHttpClient, locking on the ApiService
            // class object.
            synchronized (ApiClient.ApiService.class) {
                if (apiService == null) {
                    apiService = ApiClient.createDefault().createService(ApiClient.ApiService.class);
                }
            }
        }
        return apiService;
    }

    public Gson getGson() {
        if (gson == null) {
            synchronized (Gson.class) {
                if (gson == null) {
                    // Date fields are written with the pattern yyyy-MM-dd'T'HH:mm:ss, which has no
                    // time zone and no fractional seconds.
                    gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                            .create();
                }
            }
        }
        return gson;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppStarter.init(this);
        initAliHa();
        // Set here, after AppStarter.init and initAliHa, so that getApp works for the remaining
        // steps such as KeepAliveManager.registerLifecycle.
        instance = this;
        initUtils();
        restoreUser();
        KeepAliveManager.registerLifecycle(getApp());

        PickerLauncher.INSTANCE.setLoader(new PictureSetup());

        // The default header and footer creators are static, so setting them in
        // Application.onCreate puts them in place before any activity builds a SmartRefreshLayout.
        initRefreshLayout();
    }

    public final void initAliHa() {
        AliHaConfig config = new AliHaConfig();
        config.appKey = "YOUR_ALIHA_APP_KEY";
        config.appVersion = "2.3.0";
        config.appSecret = "YOUR_ALIHA_APP_SECRET";
        config.channel = "mqc_test";
        config.userNick = null;
        config.application = this;
        config.context = getApplicationContext();
        config.isAliyunos = Boolean.FALSE;
        config.rsaPublicKey = "YOUR_ALIHA_RSA_PUBLIC_KEY";


        // Custom info, the error callback, the tlog plugin and the debug setting are all
        // registered before start(config) is called.
        AliHaAdapter.getInstance().addCustomInfo("custom", "value");
        AliHaAdapter.getInstance()
                .setErrorCallback(errorInfo -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("key", "value");
                    return map;
                });
        AliHaAdapter.getInstance().addPlugin(Plugin.tlog);
        AliHaAdapter.getInstance().openDebug(Boolean.FALSE);
        AliHaAdapter.getInstance().start(config);
    }

    public void initUtils() {
        PushManager.INSTANCE.preInit();
    }

    public final void restoreUser() {
        User savedUser = UserPrefs.getUser(this);
        // A saved user is kept only when its token has at least two characters; otherwise
        // currentUser stays null and isLoggedIn reports false.
        if (savedUser != null && savedUser.token.length() > 1) {
            currentUser = savedUser;
        }
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
    }

    public void clearUser() {
        currentUser = null;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public final void initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(this::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setDrawableSize(20.0F);
            return footer;
        });
    }

    private RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        MaterialHeader header = new MaterialHeader(context);
        // The color comes from R.color.color_head through the application context and is applied
        // to every default header.
        header.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_head));
        return header;
    }
}
