/*
 * Talks to the server for the add-follow-up page. loadOptions fetches the selectable options, and
 * addFollow posts a new follow-up record. Both send the token from UserPrefs and go through the
 * network-check transformer and an ApiSubscriber, reporting back through one Callback. Options
 * arrive through onOptionsLoaded whether the request succeeds or fails, while adding has separate
 * success and failure methods.
 */
package app.crm.common.model.office.follow;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.follow.FollowOptionBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

import java.util.HashMap;
import java.util.Map;

/**
 * 写跟进记录页的选项加载与提交。
 */
public class FollowModel {

    public interface Callback {
        void onOptionsLoaded(FollowOptionBean entity);

        void onAddSuccess(BaseEntity entity);

        void onAddFailed(Throwable e);
    }

    public static void loadOptions(Context context, final Callback callback) {
        App.getApp().getApiService().getFollowOption(UserPrefs.getToken(context))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<FollowOptionBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseEntity<FollowOptionBean> data) {
                        // Only the inner bean reaches the page, not the response wrapper.
                        callback.onOptionsLoaded(data.data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        // A failure is reported as null options rather than an error, so
                        // onOptionsLoaded must handle null.
                        callback.onOptionsLoaded(null);
                    }
                });
    }

    public static void addFollow(Context context, String clientId, String followType, String followStatus,
                                 String nextTime, String content, String picUrl, double latitude,
                                 double longitude, String address, boolean hasImg, final Callback callback) {
        // Unlike the visit calls, this map is built from scratch with the token added by hand, and
        // every value is text. Coordinates become decimal strings, so 31.2 is sent as "31.2".
        Map<String, String> params = new HashMap<>();
        params.put("token", UserPrefs.getToken(context));
        params.put("client_id", clientId);
        params.put("follow_type", followType);
        params.put("follow_status", followStatus);
        params.put("next_follow_time", nextTime);
        params.put("follow_desc", content);
        params.put("pic_url", picUrl);
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("address", address);
        App.getApp().getApiService().addFollowLog(params)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<Object> data) {
                        callback.onAddSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        callback.onAddFailed(t);
                    }
                });
    }
}
