// Stand-in for RxPermissions 0.9 for RxJava 1 (com.tbruyelle.rxpermissions), which is published
// only on JitPack/JCenter, not on a registry this build reaches: a request is answered from the
// permissions the context already holds (checkSelfPermission), without asking the user; it emits
// true when every requested permission is granted, else false.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> Observable.just(isGranted(permissions)));
    }

    private boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (activity.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
