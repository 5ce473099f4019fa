/*
 * Saves a department goal, loads a department's goal data and loads the goal form options, all
 * sharing DepartmentCallback, which has one success method per request plus onError. Each call
 * fetches the token at call time, sends one request and forwards the response envelope whole.
 * Callers must implement all four callback methods even when they issue only one of the requests.
 */
package app.office.target;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.target.TargetDepartmentBean;
import com.mibetra.crm.bean.office.target.TargetOptionBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

public class TargetDepartment {

    public interface DepartmentCallback {
        void onDepartmentLoaded(BaseEntity<TargetDepartmentBean> result);
        void onSaved(BaseEntity<Object> result);
        void onError(Throwable error);
        void onOptionsLoaded(BaseEntity<TargetOptionBean> result);
    }

    /**
     * scoreNum is an int, so fractional scores cannot be sent through this method. The token
     * travels between reason and cycle in the addGoal argument list.
     */
    public static void updateDepartmentTarget(Context context, String departmentId, String itemId,
                                              int scoreNum, String scoreUnit, String reason, String cycle,
                                              DepartmentCallback callback) {
        App.getApp().getApiService()
                .addGoal(departmentId, itemId, scoreNum, scoreUnit, reason, UserPrefs.getToken(App.getApp()), cycle)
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
     * userId is an int while departmentId and orgId are strings. All are passed through without
     * checks, with the token inserted before cycle.
     */
    public static void getDepartmentTarget(Context context, String departmentId, int userId,
                                           String orgId, String utype, String cycle,
                                           DepartmentCallback callback) {
        App.getApp().getApiService()
                .getDepartmentGoal(departmentId, userId, orgId, utype,
                        UserPrefs.getToken(App.getApp()), cycle)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<TargetDepartmentBean>>(context,true) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<TargetDepartmentBean> data) {
                        callback.onDepartmentLoaded(data);
                    }
                });
    }

    /**
     * Because handleError does nothing, a failed options request reaches neither onOptionsLoaded
     * nor onError, so a caller waiting on it gets no signal.
     */
    public static void getDepartmentOptions(Context context, String itemId,
                                            DepartmentCallback callback) {
        // This uses the same endpoint and arguments as TargetOptions.getTargetOptions; only the
        // callback type differs.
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
