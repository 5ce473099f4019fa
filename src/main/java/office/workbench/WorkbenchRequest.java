/*
 * Static wrappers for the workbench to-do ("dealWith") screens: loading assignable members,
 * assigning items, changing an item's status, and loading the list, filter options and form
 * details. Every call sends the stored user token first, goes through
 * NetworkTransformers.applyNetworkCheck, and reports through a dedicated listener with one success
 * method and onError. Most methods forward response.data. loadFormDetail instead forwards the
 * whole BaseEntity, so its listener receives the envelope and must unwrap it itself.
 */
package office.workbench;

import android.content.Context;

import com.mibetra.crm.bean.FormResEntity;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.client.PartnerDataBean;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.bean.office.waitdeal.WaitDealItemBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

import java.util.List;

import org.json.JSONArray;

public class WorkbenchRequest {
    /**
     * Unlike the other methods, here the caller chooses ApiSubscriber's second argument through
     * isLoading instead of it being fixed.
     */
    public static void loadPartnerData(Context context, String keyword, boolean isLoading, PartnerDataListener callback) {
        // The keyword is passed unchanged to getAssignMembers after the token.
        App.getApp().getApiService().getAssignMembers(UserPrefs.getToken(App.getApp()), keyword).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<PartnerDataBean>>(context, isLoading) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<PartnerDataBean> response) {
                callback.onPartnerLoaded(response.data);
            }
        });
    }

    /**
     * The stored user token is sent first, then the caller's seller id.
     */
    public static void submitJsonArray(Context context, JSONArray jsonArray, String sellerId, SubmitListener callback) {
        App.getApp().getApiService().assignDealWith(UserPrefs.getToken(App.getApp()), jsonArray, sellerId).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<Object> response) {
                callback.onSuccess(response.data);
            }
        });
    }

    public static void updateStatus(Context context, String dealWithId, int status, StatusUpdateListener callback) {
        // The status integer is sent as given; no range is checked here.
        App.getApp().getApiService().editDealWithData(UserPrefs.getToken(App.getApp()), dealWithId, status).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<Object> response) {
                callback.onSuccess(response.data);
            }
        });
    }

    /**
     * The arguments are reordered for getDealWithList: sortCondition and filterParams first, then page and pageSize,
     * then keyword, and sceneSearchCondition last. Several of them are plain Strings, so a swapped order
     * would still compile and send wrong values.
     */
    public static void loadWaitDealList(Context context, String sceneSearchCondition, String sortCondition, String filterParams, String keyword, int page, int pageSize, WaitDealListListener callback) {
        // The token is prepended, so getDealWithList receives eight arguments in total.
        App.getApp().getApiService().getDealWithList(UserPrefs.getToken(App.getApp()), sortCondition, filterParams, page, pageSize, keyword, sceneSearchCondition).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<WaitDealItemBean>>>>(context, true) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<BaseListEntity<List<WaitDealItemBean>>> response) {
                callback.onWaitDealLoaded(response.data);
            }
        });
    }

    /**
     * Uses the to-do (dealWith) filter endpoint with the same result type as
     * TelephoneRequest.loadVisitFilter, but through a separate listener type.
     */
    public static void loadVisitFilterOptions(Context context, VisitFilterListener callback) {
        App.getApp().getApiService().getDealWithCondition(UserPrefs.getToken(App.getApp())).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<NewFilterVisitBean>>(context, false) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<NewFilterVisitBean> response) {
                callback.onFilterLoaded(response.data);
            }
        });
    }

    /**
     * Unlike the other methods, the full response envelope is passed on, not response.data.
     */
    public static void loadFormDetail(Context context, String dealWithId, FormDetailListener callback) {
        App.getApp().getApiService().getDealWithDetails(UserPrefs.getToken(App.getApp()), dealWithId).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<FormResEntity>>(context, true) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<FormResEntity> response) {
                callback.onFormLoaded(response);
            }
        });
    }

    /**
     * Receives response.data from getAssignMembers.
     */
    public interface PartnerDataListener {
        void onPartnerLoaded(PartnerDataBean data);

        void onError(Throwable error);
    }

    /**
     * Same shape as StatusUpdateListener but a distinct type, so one implementation does not
     * satisfy both without implementing each.
     */
    public interface SubmitListener {
        void onSuccess(Object data);

        void onError(Throwable error);
    }

    public interface StatusUpdateListener {
        void onSuccess(Object data);

        void onError(Throwable error);
    }

    /**
     * Receives the page entity for one page of to-do items.
     */
    public interface WaitDealListListener {
        void onWaitDealLoaded(BaseListEntity<List<WaitDealItemBean>> data);

        void onError(Throwable error);
    }

    public interface VisitFilterListener {
        void onFilterLoaded(NewFilterVisitBean data);

        void onError(Throwable error);
    }

    /**
     * The only listener here that receives the whole BaseEntity, so implementors read data from it
     * themselves.
     */
    public interface FormDetailListener {
        void onFormLoaded(BaseEntity<FormResEntity> response);

        void onError(Throwable error);
    }
}
