/*
 * Assigns a score to a goal item and loads the options for the goal form, both reporting through
 * TargetOptionsCallback. Each request reads the token at call time and passes the whole response
 * envelope to the callback. Saving reports failures to onError, while a failed options load is
 * reported to no callback method.
 */
package app.office.target;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.target.TargetOptionBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

public class TargetOptions {

    public interface TargetOptionsCallback {
        void onOptionsLoaded(BaseEntity<TargetOptionBean> result);
        void onSaved(BaseEntity<Object> result);
        void onError(Throwable error);
    }

    /**
     * score is sent as a string, unlike in TargetScore, which sends a double. category and itemId
     * are forwarded unchanged.
     */
    public static void updateTarget(Context context, String category, String itemId,
                                    String score, TargetOptionsCallback callback) {
        App.getApp().getApiService()
                .assignGoal(category, itemId, UserPrefs.getToken(App.getApp()), score)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context,true) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<Object> data) {
                        callback.onSaved(data);
                    }
                });

    }

    /**
     * This uses the same endpoint and arguments as TargetDepartment.getDepartmentOptions. A caller
     * that needs to react to a failed load gets no onError from this method.
     */
    public static void getTargetOptions(Context context, String itemId, TargetOptionsCallback callback) {
        App.getApp().getApiService()
                .getGoalFormOptions(UserPrefs.getToken(App.getApp()),  itemId)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<TargetOptionBean>>(context,true) {
                    @Override
                    public void onSuccess(BaseEntity<TargetOptionBean> data) {
                        callback.onOptionsLoaded(data);
                    }

                    @Override
                    public void handleError(Throwable error) {
                        // Errors while loading options are ignored
                    }
                });
    }
}
