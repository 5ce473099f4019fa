/*
 * Sends one request for the visit list's condition options with the saved token, runs it through
 * the network check, and passes either the payload or the error to the caller's Callback.
 */
package common.app.core.net.office.visit;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

/**
 * 拜访列表的排序、场景与筛选条件
 */
public class VisitFilterLoader {

    public interface Callback {
        void onDataLoaded(NewFilterVisitBean data);

        void onLoadError(Throwable th);
    }

    public static void load(Context context, final Callback callback) {
        App.getApp().getApiService().getVisitCondition(UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<NewFilterVisitBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseEntity<NewFilterVisitBean> data) {
                        // Only the payload is passed on, not the envelope around it.
                        callback.onDataLoaded(data.data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        callback.onLoadError(t);
                    }
                });
    }
}
