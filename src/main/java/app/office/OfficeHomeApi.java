/*
 * Loads the office home page for the token stored in UserPrefs and passes the OfficeHomeBean from
 * the reply, or the error, to a callback. The request is composed with the network check before an
 * ApiSubscriber is subscribed.
 */
package app.office;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.OfficeHomeBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

public class OfficeHomeApi {
    public interface OfficeHomeCallback {
        void onSuccess(OfficeHomeBean data);
        void onError(Throwable throwable);
    }

    /**
     * showLoading goes straight to ApiSubscriber as its second argument, so the caller picks it
     * per request.
     */
    public static void loadOfficeHome(Context ctx, boolean showLoading, final OfficeHomeCallback callback) {
        App.getApp().getApiService().getOfficeHomepage(UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<OfficeHomeBean>>(ctx, showLoading) {
                    @Override public void onSuccess(BaseEntity<OfficeHomeBean> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
