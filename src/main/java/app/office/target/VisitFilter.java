/*
 * Loads the filter conditions for the goal list in one token-authenticated request and hands the
 * unwrapped NewFilterVisitBean to VisitFilterCallback.
 */
package app.office.target;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

public class VisitFilter {

    public interface VisitFilterCallback {
        void onFilterLoaded(NewFilterVisitBean filterData);
        void onError(Throwable error);
    }

    public static void getVisitFilter(Context context, VisitFilterCallback callback) {
        App.getApp().getApiService()
                .getGoalListCondition(UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<NewFilterVisitBean>>(context,false) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NewFilterVisitBean> data) {
                        // This returns the same bean type as FilterVisit in the follow package,
                        // but from the goal-list condition endpoint. Only the inner data reaches
                        // the caller.
                        callback.onFilterLoaded(data.data);
                    }
                });
    }
}
