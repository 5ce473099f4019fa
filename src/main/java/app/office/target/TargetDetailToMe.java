/*
 * Loads goal detail for a given period in one request and hands the unwrapped TargetDetailToMeBean
 * to the callback, with failures forwarded to onError.
 */
package app.office.target;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.target.TargetDetailToMeBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

public class TargetDetailToMe {

    public interface DetailToMeCallback {
        void onDetailToMeLoaded(TargetDetailToMeBean result);
        void onError(Throwable error);
    }

    public static void getTargetDetailToMe(Context context, String period, DetailToMeCallback callback) {
        App.getApp().getApiService()
                .getGoalDetailToMe(period, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<TargetDetailToMeBean>>(context,true) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<TargetDetailToMeBean> data) {
                        // Unlike TargetDetail, this passes on only the inner data, so the caller
                        // cannot read the response code or message and receives data exactly as it
                        // stands.
                        callback.onDetailToMeLoaded(data.data);
                    }
                });
    }
}
