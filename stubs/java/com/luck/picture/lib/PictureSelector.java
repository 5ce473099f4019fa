// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector, io.github.lucksiege:pictureselector),
// which Maven Central does not serve: the entry point that binds a selection to the activity it is
// opened from.
package com.luck.picture.lib;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class PictureSelector {
    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return mActivity.get();
    }
}
