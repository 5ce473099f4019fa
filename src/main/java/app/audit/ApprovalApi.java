/*
 * Wraps the approval endpoints of the app's API service. Each static method either reads the saved
 * token from UserPrefs or builds ApiClient's common parameter map, composes the network-check
 * transformer onto the service call, and subscribes an ApiSubscriber that hands the response's
 * data, or the error, to a caller-supplied callback. The methods keep no state and need no call
 * order, and results arrive only through the callbacks. Approve, reject and withdraw take the same
 * four values. The list and filter loaders share ApprovalListCallback, which has a separate error
 * method for each.
 */
package app.audit;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.audit.ApprovalBean;
import com.mibetra.crm.bean.office.audit.ApprovalDetailBean;
import com.mibetra.crm.bean.office.audit.InitiateAuditItemBean;
import com.mibetra.crm.bean.office.visit.FilterVisitBean;
import com.mibetra.crm.core.App;

import app.bootstrap.FilterUtils;
import app.bootstrap.UserPrefs;
import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 审批相关接口统一封装。
 */
public class ApprovalApi {

    /**
     * onDetailLoaded gets only the data field taken out of the BaseEntity, so the caller never
     * sees the rest of the response wrapper.
     */
    public interface DetailCallback {
        void onDetailLoaded(ApprovalDetailBean detailBean);
        void onError(Throwable e);
    }

    /**
     * SimpleCallback, ActionCallback and StatusCallback have identical methods but are separate
     * types. An implementation of one can't be passed where another is expected, and approve,
     * reject and withdraw each require their own.
     */
    public interface SimpleCallback {
        void onSuccess(Object data);
        void onError(Throwable e);
    }

    public interface ActionCallback {
        void onSuccess(Object data);
        void onError(Throwable e);
    }

    public interface StatusCallback {
        void onSuccess(Object data);
        void onError(Throwable e);
    }

    /**
     * Receives the list as the data field of the getApproveList response, with the BaseEntity
     * wrapper dropped.
     */
    public interface InitiateListCallback {
        void onItemsLoaded(List<InitiateAuditItemBean> items);
        void onError(Throwable e);
    }

    /**
     * Shared by loadApprovalList and loadFilter. List failures go to onError and filter failures
     * go to onFilterError, so one implementation can serve both requests and still tell which one
     * failed.
     */
    public interface ApprovalListCallback {
        void onListLoaded(BaseListEntity<List<ApprovalBean>> data);
        void onFilterLoaded(FilterVisitBean data);
        void onError(Throwable e);
        void onFilterError(Throwable e);
    }

    /**
     * Receives the boxed Integer from the data field of the isMaxClient response, passed on
     * without unboxing or a default.
     */
    public interface CountCallback {
        void onCountLoaded(Integer count);
        void onError(Throwable e);
    }

    /**
     * The network check is composed onto the request before subscribing, so an error raised by
     * that check reaches handleError and then callback.onError, just as a failed request does.
     */
    public static void loadDetail(Context context, String approvalId, final DetailCallback callback) {
        App.getApp().getApiService().getApprovalDetail(
                        UserPrefs.getToken(App.getApp()), approvalId)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ApprovalDetailBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ApprovalDetailBean> t) {
                        callback.onDetailLoaded(t.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * approve, withdraw and reject send token, reason, listId and type in the same order.
     * type is passed through without any check.
     */
    public static void approve(Context context, String reason, String listId, int type, final SimpleCallback callback) {
        App.getApp().getApiService().passApproval(
                        UserPrefs.getToken(App.getApp()), reason, listId, type)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
                    // The response body is typed Object, so callers get the untyped data field and
                    // must cast it themselves.
                    @Override
                    public void onSuccess(BaseEntity<Object> t) {
                        callback.onSuccess(t.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Same request shape as approve but sent to refuseApproval, with the result delivered through
     * ActionCallback rather than SimpleCallback.
     */
    public static void reject(Context context, String reason, String listId, int type, final ActionCallback callback) {
        App.getApp().getApiService().refuseApproval(
                        UserPrefs.getToken(App.getApp()), reason, listId, type)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<Object> t) {
                        callback.onSuccess(t.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * The method is named withdraw but calls retryApproval, so trace a request by the service call
     * rather than by the method name.
     */
    public static void withdraw(Context context, String reason, String listId, int type, final StatusCallback callback) {
        App.getApp().getApiService().retryApproval(
                        UserPrefs.getToken(App.getApp()), reason, listId, type)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<Object> t) {
                        callback.onSuccess(t.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Only the token goes to getApproveList, with no paging or filter, so the whole list comes
     * back in one response.
     */
    public static void loadInitiateItems(Context context, final InitiateListCallback callback) {
        App.getApp().getApiService().getApproveList(
                        UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<List<InitiateAuditItemBean>>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<List<InitiateAuditItemBean>> t) {
                        callback.onItemsLoaded(t.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Builds its request from ApiClient's common parameter map instead of passing a token
     * argument, then adds page, sort type and creation date before the filter entries.
     */
    public static void loadApprovalList(Context context, int page, String sortType,
                                        JSONArray filterArr, String createdAt, final ApprovalListCallback callback) {
        Map<String, Object> params = ApiClient.buildCommonParams();
        params.put("current_page", page);
        params.put("sort_type", sortType);
        params.put("created_at", createdAt);
        // Runs after the three puts, so a filter entry written under one of those keys replaces
        // the value set above. The false flag differs from the true that ClientBlockApi passes to
        // the same helper.
        FilterUtils.putFilterEntries(params, filterArr, false);

        App.getApp().getApiService().getApprovalList(params)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<ApprovalBean>>>>(context, false) {
                    @Override
                    public void onSuccess(BaseEntity<BaseListEntity<List<ApprovalBean>>> t) {
                        callback.onListLoaded(t.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Failures are routed to onFilterError rather than onError, which keeps a filter failure apart
     * from a list failure on the shared callback.
     */
    public static void loadFilter(Context context, final ApprovalListCallback callback) {
        App.getApp().getApiService().getApprovalCondition(
                        UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<FilterVisitBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseEntity<FilterVisitBean> t) {
                        callback.onFilterLoaded(t.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onFilterError(e);
                    }
                });
    }

    /**
     * Calls isMaxClient with only the token and passes its Integer data straight to onCountLoaded,
     * with no arithmetic or default applied.
     */
    public static void loadPendingCount(Context context, final CountCallback callback) {
        App.getApp().getApiService().isMaxClient(
                        UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Integer>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<Integer> t) {
                        callback.onCountLoaded(t.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }
}
