/*
 * Fetches one visit's detail from the app's API service and sends the saved token with the
 * request. The result or the error goes to a VisitView callback.
 */
package core.app.module.presenter.office.visit;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.visit.VisitBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

/**
 * 拜访详情
 */
public class VisitPresenter {

    public interface VisitView {
        void onSuccess(BaseEntity<VisitBean> data);

        void onError(Throwable e);
    }

    public static void getVisitDetail(Context context, String visitId, final VisitView view) {
        // The token is read from UserPrefs on each call. The network-check transformer is applied
        // before subscribing, so it covers this request.
        App.getApp().getApiService().getVisitDetail(visitId, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<VisitBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseEntity<VisitBean> data) {
                        // Data and errors pass to the caller's view unchanged. view is used
                        // without a null check, so callers must pass one.
                        view.onSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        view.onError(t);
                    }
                });
    }
}
