/*
 * Fetches the homepage condition for the stored user token and hands the unwrapped result to a
 * caller-supplied listener. The request passes through NetworkTransformers.applyNetworkCheck, so
 * the context must be a BaseActivity, the network check and retries apply, and results are
 * observed on the main thread.
 */
package app.home;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.home.HomeConditionBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

public class HomeConditionLoader {

    public interface HomeConditionListener {
        void onConditionLoaded(HomeConditionBean result);
        void onError(Throwable e);
    }

    public static void loadHomeCondition(Context context, boolean autoHide, HomeConditionListener listener) {
        App.getApp().getApiService()
                .getHomepageCondition(UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<HomeConditionBean>>(context, autoHide) {
                    @Override
                    public void onSuccess(BaseEntity<HomeConditionBean> result) {
                        // Only the data field of the wrapper reaches the listener, so callers
                        // never see the rest of BaseEntity.
                        listener.onConditionLoaded(result.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        listener.onError(e);
                    }
                });
    }
}
