/*
 * Fetches a paged notice list and a single notice's detail, each with the token UserPrefs holds
 * for the app, and hands the payload to a callback. Both methods compose the request with the
 * network check and subscribe an ApiSubscriber with false as its second argument. They pass
 * entity.data on success or the throwable on error.
 */
package app.notice;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.message.NoticeBean;
import com.mibetra.crm.bean.message.NoticeDetailBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

import java.util.List;

public class NoticeApi {
    public interface NoticeListCallback {
        void onSuccess(BaseListEntity<List<NoticeDetailBean>> data);
        void onError(Throwable throwable);
    }

    public interface NoticeDetailCallback {
        void onSuccess(NoticeBean data);
        void onError(Throwable throwable);
    }

    /**
     * Uses the service's getNoticeDetail with type and page. The result is a BaseListEntity of
     * NoticeDetailBean items.
     */
    public static void loadNotices(Context ctx, String type, int page, final NoticeListCallback callback) {
        App.getApp().getApiService().getNoticeDetail(UserPrefs.getToken(App.getApp()), type, page)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<NoticeDetailBean>>>>(ctx, false) {
                    @Override public void onSuccess(BaseEntity<BaseListEntity<List<NoticeDetailBean>>> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void loadNoticeDetail(Context ctx, String id, final NoticeDetailCallback callback) {
        // The token is read from UserPrefs at each call rather than stored. id goes to the
        // service's getNoticeList, whose reply is a single NoticeBean.
        App.getApp().getApiService().getNoticeList(UserPrefs.getToken(App.getApp()), id)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<NoticeBean>>(ctx, false) {
                    @Override public void onSuccess(BaseEntity<NoticeBean> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
