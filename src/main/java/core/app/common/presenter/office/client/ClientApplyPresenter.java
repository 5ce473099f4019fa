/*
 * Each static method sends one client request with the saved login token and runs it through the
 * network check. It then reports to the ApplyView: a success goes to the callback that matches the
 * action, and any failure goes to the shared onError. The four list actions answer with a
 * ResultMessageBean envelope, while the accompany call answers with an untyped body. No state is
 * kept between calls, so several requests can be pending at once and their callbacks arrive
 * independently.
 */
package core.app.common.presenter.office.client;

import android.content.Context;

import com.mibetra.crm.bean.ResultMessageBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

/**
 * 客户申请：拉黑、移出、领取、指派，以及拜访的陪访。
 */
public class ClientApplyPresenter {

    /**
     * One instance can serve all five calls and tell them apart by which success method fires, but
     * errors from any call arrive only through onError.
     */
    public interface ApplyView {
        void onBlockSuccess(BaseEntity<ResultMessageBean> data);

        void onRemoveSuccess(BaseEntity<ResultMessageBean> data);

        void onGetSuccess(BaseEntity<ResultMessageBean> data);

        void onAssignSuccess(BaseEntity<ResultMessageBean> data);

        void onAddSuccess(BaseEntity<Object> data);

        void onError(Throwable t);
    }

    public static void applyBlock(Context context, String clientId, String reason, final ApplyView view) {
        // Blocks one client: the empty string fills the second argument, followed by clientId and
        // reason.
        App.getApp().getApiService().pullBlack(token(), "", clientId, reason)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> data) {
                        view.onBlockSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        view.onError(t);
                    }
                });
    }

    public static void applyRemove(Context context, String listIds, String reason, final ApplyView view) {
        // listIds takes the place applyBlock gives a single clientId, after the same empty second
        // argument.
        App.getApp().getApiService().releaseBlack(token(), "", listIds, reason)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> data) {
                        view.onRemoveSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        view.onError(t);
                    }
                });
    }

    public static void applyGet(Context context, String listIds, String reason, final ApplyView view) {
        // Same argument shape as applyRemove, sent to the receive endpoint.
        App.getApp().getApiService().receiveBlack(token(), "", listIds, reason)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> data) {
                        view.onGetSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        view.onError(t);
                    }
                });
    }

    public static void applyAssign(Context context, String assignId, String listIds, String reason, final ApplyView view) {
        // Argument order differs here: the ids and reason come right after the token, and the
        // empty string and assignId come last.
        App.getApp().getApiService().assignBlack(token(), listIds, reason, "", assignId)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> data) {
                        view.onAssignSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        view.onError(t);
                    }
                });
    }

    public static void applyVisit(Context context, String logId, String summary, final ApplyView view) {
        // The token goes last here, after the visit log id and summary, unlike the calls above.
        App.getApp().getApiService().addVisitAccompany(logId, summary, token())
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<Object> data) {
                        view.onAddSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        view.onError(t);
                    }
                });
    }

    /**
     * Looked up on each request rather than stored, so every call uses whatever token UserPrefs
     * returns at that moment.
     */
    private static String token() {
        return UserPrefs.getToken(App.getApp());
    }
}
