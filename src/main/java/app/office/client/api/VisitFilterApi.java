/*
 * Loads filter condition data for client screens from three endpoints and delivers the inner data
 * to FilterVisitCallback. Two requests start from ApiClient.buildCommonParams, while the third
 * sends only the UserPrefs token; every request is wrapped by
 * NetworkTransformers.applyNetworkCheck. Results from getBlackListCondition and
 * getPublicSeaCondition arrive as FilterVisitBean through onFilter. The result of
 * getPrivateCondition arrives as NewFilterVisitBean through onNewFilter.
 */
package app.office.client.api;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.visit.FilterVisitBean;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.net.SimpleSubscriber;
import app.util3.NetworkTransformers;

import java.util.HashMap;

public class VisitFilterApi {

    /**
     * All three loaders share onError, so the callback alone does not show which request failed.
     */
    public interface FilterVisitCallback {
        void onFilter(FilterVisitBean data);

        void onNewFilter(NewFilterVisitBean data);

        void onError(Throwable throwable);
    }

    public static void loadVisitFilter(Context context, final FilterVisitCallback callback) {
        HashMap filters = ApiClient.buildCommonParams();
        // Uses SimpleSubscriber, which takes no Context, whereas the other two loaders use
        // ApiSubscriber with false.
        App.getApp().getApiService().getBlackListCondition(filters).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new SimpleSubscriber<BaseEntity<FilterVisitBean>>() {
            @Override
            public void onSuccess(BaseEntity<FilterVisitBean> o) {
                callback.onFilter(o.data);
            }

            @Override
            public void handleError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    public static void loadNewVisitFilter(Context context, final FilterVisitCallback callback) {
        HashMap filters = ApiClient.buildCommonParams();
        App.getApp().getApiService().getPrivateCondition(filters).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<NewFilterVisitBean>>(context, false) {
            @Override
            public void onSuccess(BaseEntity<NewFilterVisitBean> o) {
                callback.onNewFilter(o.data);
            }

            @Override
            public void handleError(Throwable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * Needs no map of common params; the token from UserPrefs is the only argument.
     */
    public static void loadVisitFilterByToken(Context context, final FilterVisitCallback callback) {
        App.getApp().getApiService().getPublicSeaCondition(UserPrefs.getToken(App.getApp())).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<FilterVisitBean>>(context, false) {
            @Override
            public void onSuccess(BaseEntity<FilterVisitBean> data) {
                callback.onFilter(data.data);
            }

            @Override
            public void handleError(Throwable t) {
                callback.onError(t);
            }
        });
    }
}
