// Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), which is not served by any public
// registry and patches code only on devices: the Application that the manifest names. Like the real
// one, it hands the process on to the Application class that a nested class of the subclass names
// with @SophixEntry: in onCreate it creates that class, attaches it to this application's base
// context and calls its onCreate, and it passes on the later application callbacks.
// Activities and getApplicationContext() still see this application, the one the framework (or
// Robolectric) created from the manifest; so that activity lifecycle callbacks registered on the
// real Application still hear the activities, both share this application's list of them.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private static final String TAG = "Sophix";

    private Application realApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        realApplication = createRealApplication();
        realApplication.onCreate();
    }

    private Application createRealApplication() {
        Class<? extends Application> entry = findEntry();
        if (entry == null) {
            throw new IllegalStateException("Sophix: no nested class with @SophixEntry in " + getClass().getName());
        }
        try {
            Application app = entry.getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, getBaseContext());
            shareActivityLifecycleCallbacks(app);
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Sophix: cannot create " + entry.getName(), e);
        }
    }

    private Class<? extends Application> findEntry() {
        for (Class<?> c = getClass(); c != null && c != SophixApplication.class; c = c.getSuperclass()) {
            for (Class<?> nested : c.getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    return entry.value();
                }
            }
        }
        return null;
    }

    private void shareActivityLifecycleCallbacks(Application app) {
        try {
            Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacks.setAccessible(true);
            callbacks.set(app, callbacks.get(this));
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "activity lifecycle callbacks of " + app.getClass().getName() + " will not be called", e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (realApplication != null) {
            realApplication.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (realApplication != null) {
            realApplication.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (realApplication != null) {
            realApplication.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (realApplication != null) {
            realApplication.onTerminate();
        }
    }
}
