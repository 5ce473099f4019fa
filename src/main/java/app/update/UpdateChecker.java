/*
 * Asks the server about an update for the given app version and forwards the answer to an
 * UpdateListener. The request carries the platform string "android", a fixed "2" and the user
 * token, and it passes through the network-check transformer before subscribing.
 */
package app.update;

import android.content.Context;

import com.mibetra.crm.bean.CheckVersionEntity;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

public class UpdateChecker {

    public interface UpdateListener {
        void onSuccess(BaseEntity<CheckVersionEntity> result);

        void onError(Throwable e);
    }

    public static void checkVersion(Context context, String version, boolean autoHide, UpdateListener listener) {
        App.getApp().getApiService()
                .checkAppUpdate("android", version, "2", UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<CheckVersionEntity>>(context, autoHide) {
                    @Override
                    public void onSuccess(BaseEntity<CheckVersionEntity> result) {
                        // Unlike the home loaders, this forwards the whole BaseEntity, so the
                        // listener can read fields beyond data.
                        listener.onSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        listener.onError(e);
                    }
                });
    }
}
