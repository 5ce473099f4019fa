// Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), which is not served by any public
// registry and patches code only on devices: the annotation that names the real Application class
// on a nested class of the SophixApplication subclass that the manifest declares.
package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<? extends Application> value();
}
