/*
 * Loads one user's goal detail in a single token-authenticated request. The full response
 * envelope, code and message included, goes to TargetDetailCallback.onDetailLoaded, and failures
 * go to onError.
 */
package app.office.target;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.target.TargetDetailBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

public class TargetDetail {

    public interface TargetDetailCallback {
        void onDetailLoaded(BaseEntity<TargetDetailBean> result);
        void onError(Throwable error);
    }

    public static void getTargetDetail(Context context, String userId,
                                       TargetDetailCallback callback) {
        // userId is a string here and is sent before the token, which is read from UserPrefs on
        // every call.
        App.getApp().getApiService()
                .getGoalDetail(userId, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<TargetDetailBean>>(context,true) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<TargetDetailBean> data) {
                        callback.onDetailLoaded(data);
                    }
                });
    }
}
