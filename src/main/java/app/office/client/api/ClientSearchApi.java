/*
 * Searches the private client list page by page and runs the assign and transfer seller actions,
 * all reporting through one callback interface. Each method builds its parameters from
 * ApiClient.buildCommonParams, sends them through the API service wrapped by
 * NetworkTransformers.applyNetworkCheck, and lets ApiSubscriber split success from failure. Search
 * failures go to onSearchError and action failures go to onError, so the two kinds stay on
 * separate paths.
 */
package app.office.client.api;

import android.content.Context;
import android.text.TextUtils;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.client.ClientBean;
import com.mibetra.crm.core.App;

import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

import java.util.List;
import java.util.Map;

public class ClientSearchApi {

    /**
     * Combines action results (onDone, onFinished, onError) with search results (onSuccess,
     * onSearchError). An implementer must provide all five methods even if it uses only some of
     * them.
     */
    public interface ClientSearchCallback {
        void onDone();

        void onFinished();

        void onSuccess(BaseListEntity<List<ClientBean>> data);

        void onSearchError(Throwable t);

        void onError(Throwable t);
    }

    /**
     * Sends seller_id and client_id to assignClient and ignores the response body.
     */
    public static void doSellerClientAction(Context context, String sellerId, String clientId, final ClientSearchCallback callback) {
        Map params = ApiClient.buildCommonParams();
        params.put("seller_id", sellerId);
        params.put("client_id", clientId);
        App.getApp().getApiService().assignClient(params).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity>(context, true) {
            @Override
            public void onSuccess(BaseEntity data) {
                 callback.onDone();
            }

            @Override
            public void handleError(Throwable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * Every value except scene_search_condition goes into the map as given, even when empty.
     * current_page is stored as an Integer, and only the inner paged list entity is passed to
     * onSuccess.
     */
    public static void searchClients(Context context, String keyword, String sceneId, String sortType, int currentPage, String condition, String sceneSearchCondition, final ClientSearchCallback callback) {
        Map params = ApiClient.buildCommonParams();
        params.put("keyword", keyword);
        params.put("scene_id", sceneId);
        params.put("sort_type", sortType);
        params.put("current_page", currentPage);
        params.put("condition", condition);
        // When scene_search_condition is null or empty, the key is left out entirely instead of
        // being sent blank.
        if(!TextUtils.isEmpty(sceneSearchCondition))
        params.put("scene_search_condition", sceneSearchCondition);
        App.getApp().getApiService().getPrivateClients(params).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<ClientBean>>>>(context,false) {
            @Override
            public void onSuccess(BaseEntity<BaseListEntity<List<ClientBean>>> data) {
                callback.onSuccess(data.data);
            }

            @Override
            public void handleError(Throwable throwable) {
                callback.onSearchError(throwable);
            }
        });
    }

    /**
     * Works like doSellerClientAction but calls transferClient and reports onFinished.
     */
    public static void finishSellerClientAction(Context context, String sellerId, String clientId, final ClientSearchCallback callback) {
        Map params = ApiClient.buildCommonParams();
        params.put("seller_id", sellerId);
        params.put("client_id", clientId);
        App.getApp().getApiService().transferClient(params).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity>(context, true) {
            @Override
            public void onSuccess(BaseEntity data) {
                callback.onFinished();
            }

            @Override
            public void handleError(Throwable t) {
                callback.onError(t);
            }
        });
    }
}
