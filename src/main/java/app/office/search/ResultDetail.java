/*
 * Sends two public-client requests and reports them through one DetailCallback, which has a
 * separate success method per request. Assignment by list id reports to onResultLoaded, and the
 * batch request by list ids reports to onDetailLoaded. Both hand on the whole response envelope
 * and forward failures to onError, so an implementer must provide both success methods even if it
 * uses only one request.
 */
package app.office.search;

import android.content.Context;

import com.mibetra.crm.bean.ResultDetailBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

import java.util.HashMap;
import java.util.Map;

    public class ResultDetail {

    public interface DetailCallback {
        void onResultLoaded(BaseEntity<ResultDetailBean> result);
        void onError(Throwable error);
        void onDetailLoaded(BaseEntity<ResultDetailBean> result);
    }

    public static void getResultDetail(Context context, String listId, String seaId, String type, DetailCallback callback) {
        // The token is passed positionally before listId, seaId and type, so this argument order
        // must match the service method's parameter order.
        App.getApp().getApiService()
                .assignPublicClients(UserPrefs.getToken(App.getApp()),listId, seaId, type)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultDetailBean>>(context,true) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<ResultDetailBean> data) {
                        callback.onResultLoaded(data);
                    }
                });
    }

        public static void getResultDetailByIds(Context context,String listIds,String seaId, boolean isGetClientDetail, DetailCallback callback) {
            // This method builds its own string map instead of starting from
            // ApiClient.buildCommonParams. It sends only token, list_ids and sea_id, plus
            // is_get_detail when requested.
            Map<String, String> param = new HashMap<>();
            param.put("token", UserPrefs.getToken(App.getApp()));
            param.put("list_ids", listIds);
            param.put("sea_id", seaId);
            // When the flag is false, the key is omitted rather than sent as 0.
            if (isGetClientDetail) {
                param.put("is_get_detail","1");
            }
            App.getApp().getApiService()
                    .receivePublicClients(param)
                    .compose(NetworkTransformers.applyNetworkCheck(context))
                    .subscribe(new ApiSubscriber<BaseEntity<ResultDetailBean>>(context,true) {
                        @Override
                        public void handleError(Throwable throwable) {
                            callback.onError(throwable);
                        }

                        @Override
                        public void onSuccess(BaseEntity<ResultDetailBean> data) {
                            callback.onDetailLoaded(data);
                        }
                    });
        }
    }
