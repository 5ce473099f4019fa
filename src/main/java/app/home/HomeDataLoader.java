/*
 * Requests one page of homepage data, filtered by key and sorted by order, and reports the result
 * or error to a HomeDataListener. Like the condition loader, it attaches the user token, applies
 * the network-check transformer and unwraps BaseEntity.data before calling back.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.home.HomeDataBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

public class HomeDataLoader {

    public interface HomeDataListener {
        void onDataLoaded(HomeDataBean result);
        void onError(Throwable e);
    }

    public static void loadHomeData(Context context, int page, String key, String order, boolean autoHide, HomeDataListener listener) {
        // An empty or null key is normalized to null, so an empty string is never passed on as the
        // key.
        if(TextUtils.isEmpty(key)) {
            key = null;
        }

        App.getApp().getApiService()
                .getHomepageData(page, key, order, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<HomeDataBean>>(context, autoHide) {
                    @Override
                    public void onSuccess(BaseEntity<HomeDataBean> result) {
                        listener.onDataLoaded(result.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        listener.onError(e);
                    }
                });
    }
}
