/*
 * Sends office form requests: it loads a form template and a paged control-data list, and posts
 * form, follow, action and follow-log data that the caller builds as string maps. Each method
 * reads the token from UserPrefs at call time, composes the request with
 * NetworkTransformers.applyNetworkCheck(ctx), and subscribes an ApiSubscriber that passes
 * entity.data or the throwable to a callback. The map-based methods write the token into the
 * caller's own map before sending, so the call changes that map and the map must accept put. Apart
 * from loadControlDataList, every request here passes true as ApiSubscriber's second argument.
 */
package app.office;

import android.content.Context;

import com.mibetra.crm.bean.FormResEntity;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.ControlDataListItemEntity;
import com.mibetra.crm.bean.office.follow.AddAccompanyFollowResp;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.StringUtils;
import app.bootstrap.UserPrefs;

import java.util.List;
import java.util.Map;

public class OfficeFormApi {
    public interface FormResCallback {
        void onSuccess(FormResEntity data);
        void onError(Throwable throwable);
    }

    /**
     * SubmitCallback, ActionCallback, DealCallback and UpdateCallback have the same shape, an
     * untyped Object payload plus an error. They are separate types, so one cannot be passed where
     * another is expected.
     */
    public interface SubmitCallback {
        void onSuccess(Object data);
        void onError(Throwable throwable);
    }

    public interface AddFollowCallback {
        void onSuccess(AddAccompanyFollowResp data);
        void onError(Throwable throwable);
    }

    public interface ActionCallback {
        void onSuccess(Object data);
        void onError(Throwable throwable);
    }

    public interface DealCallback {
        void onSuccess(Object data);
        void onError(Throwable throwable);
    }

    public interface UpdateCallback {
        void onSuccess(Object data);
        void onError(Throwable throwable);
    }

    public interface ControlListCallback {
        void onSuccess(BaseListEntity<List<ControlDataListItemEntity>> data);
        void onError(Throwable throwable);
    }

    /**
     * type and id are sent after the token, unchecked. The reply's data field becomes the
     * FormResEntity handed to the callback.
     */
    public static void loadFormRes(Context ctx, String type, String id, final FormResCallback callback) {
        App.getApp().getApiService().getFormExample(UserPrefs.getToken(App.getApp()), type, id)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<FormResEntity>>(ctx, true) {
                    @Override public void onSuccess(BaseEntity<FormResEntity> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    /**
     * showLoading is handed straight to ApiSubscriber, so each caller decides it per request
     * instead of getting the fixed value the other methods here use. page and pageSize are
     * forwarded unchecked.
     */
    public static void loadControlDataList(Context ctx, int type, String keyword, String latitude,
                                            String longitude, int page, int pageSize, boolean showLoading,
                                            final ControlListCallback callback) {
        // latitude and longitude are strings here, not doubles as in the location requests, and
        // they go after keyword in the order the service declares. type is an int.
        App.getApp().getApiService().getControlDataList(UserPrefs.getToken(App.getApp()), type, keyword, latitude, longitude, page, pageSize)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<ControlDataListItemEntity>>>>(ctx, showLoading) {
                    @Override public void onSuccess(BaseEntity<BaseListEntity<List<ControlDataListItemEntity>>> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void submitForm(Context ctx, Map<String, String> params, final SubmitCallback callback) {
        // Map.put replaces any token the caller already put in params, so the stored token wins. A
        // null map throws NullPointerException and an unmodifiable one throws
        // UnsupportedOperationException, in both cases before any request is made.
        params.put("token", UserPrefs.getToken(App.getApp()));
        App.getApp().getApiService().addClientTransfer(params)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(ctx, true) {
                    @Override public void onSuccess(BaseEntity<Object> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void addAccompanyFollow(Context ctx, Map<String, String> params, final AddFollowCallback callback) {
        // The token rule is the same as in submitForm. The caller's map still holds the token
        // after the call returns, so reusing the map for another request resends it.
        params.put("token", UserPrefs.getToken(App.getApp()));
        // The reply is typed as AddAccompanyFollowResp, unlike the Object payloads of the other
        // map requests.
        App.getApp().getApiService().addAccompanyFollow(params)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<AddAccompanyFollowResp>>(ctx, true) {
                    @Override public void onSuccess(BaseEntity<AddAccompanyFollowResp> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void submitAction(Context ctx, Map<String, String> params, final ActionCallback callback) {
        params.put("token", UserPrefs.getToken(App.getApp()));
        // Posts to the service's addDealWithData with the map as the only argument.
        App.getApp().getApiService().addDealWithData(params)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(ctx, true) {
                    @Override public void onSuccess(BaseEntity<Object> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void dealWithRecord(Context ctx, Map<String, String> params, String dealWithId,
                                       final DealCallback callback) {
        params.put("token", UserPrefs.getToken(App.getApp()));
        // deal_with_id is added only when StringUtils.isEmpty reports dealWithId as not empty.
        // Otherwise the map is sent as it is, and any deal_with_id the caller put there stays.
        // Example: dealWithId "42" puts deal_with_id=42 into the map, replacing any caller value.
        if (!StringUtils.isEmpty(dealWithId)) {
            params.put("deal_with_id", dealWithId);
        }
        // The token is put before deal_with_id, but the two keys differ, so that order does not
        // change the map sent to addFollowLog.
        App.getApp().getApiService().addFollowLog(params)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(ctx, true) {
                    @Override public void onSuccess(BaseEntity<Object> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void updateForm(Context ctx, String id, Map<String, String> params,
                                   final UpdateCallback callback) {
        // id travels to editFollowLog as its own argument, separate from the map. Only the token is
        // added to params.
        params.put("token", UserPrefs.getToken(App.getApp()));
        // The reply's data is passed on as an untyped Object, so the caller must cast it to use
        // it.
        App.getApp().getApiService().editFollowLog(id, params)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(ctx, true) {
                    @Override public void onSuccess(BaseEntity<Object> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
