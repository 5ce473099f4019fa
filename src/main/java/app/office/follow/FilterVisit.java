/*
 * Loads the filter conditions for the follow-log screen with one token-authenticated request and
 * reports the outcome through FilterVisitCallback.
 */
package app.office.follow;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

public class FilterVisit {
    public interface FilterVisitCallback {
        void onFilterLoaded(NewFilterVisitBean result);
        void onError(Throwable error);
    }

    public static void getFilterVisit(Context context, FilterVisitCallback callback) {
        App.getApp().getApiService()
                .getFollowLogCondition(UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<NewFilterVisitBean>>(context,false) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NewFilterVisitBean> data) {
                        // Only the inner data object is handed on, so the caller never sees the
                        // envelope's code or message; whatever ApiSubscriber treats as a failure
                        // arrives through handleError instead.
                        callback.onFilterLoaded(data.data);
                    }
                });
    }
}
