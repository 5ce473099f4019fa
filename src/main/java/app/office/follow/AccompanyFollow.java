/*
 * Fetches the accompanying follow-up records for one id and the follow-log form detail, each as a
 * one-shot API request handed back through a caller-supplied callback interface. Both methods read
 * the token from UserPrefs at call time, pass the request through
 * NetworkTransformers.applyNetworkCheck, and subscribe with an ApiSubscriber whose handleError
 * forwards to the callback's onError. The two loaders differ in what they hand on: the list loader
 * unwraps the response envelope, while the form loader passes it whole.
 */
package app.office.follow;

import android.content.Context;

import com.mibetra.crm.bean.FormResEntity;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.follow.AccompanyFollowListItemEntity;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

import java.util.List;

public class AccompanyFollow {

    public interface FollowListCallback {
        void onListLoaded(BaseListEntity<List<AccompanyFollowListItemEntity>> result);
        void onError(Throwable error);
    }

    public interface FormCallback {
        void onFormLoaded(BaseEntity<FormResEntity> result);
        void onError(Throwable error);
    }

    /**
     * page and pageSize go to the service unchanged, with no bounds checked here. The token is
     * read on every call rather than cached, so a change of login takes effect on the next
     * request.
     */
    public static void getAccompanyFollowList(Context context, String id, int page,
                                              int pageSize, FollowListCallback callback) {
        App.getApp().getApiService()
                .getAccompanyFollowList(UserPrefs.getToken(App.getApp()), id, page, pageSize)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<AccompanyFollowListItemEntity>>>>(context,false) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaseListEntity<List<AccompanyFollowListItemEntity>>> data) {
                        callback.onListLoaded(data.data);
                    }
                });
    }

    public static void getAccompanyForm(Context context, String id, String type, FormCallback callback) {
        App.getApp().getApiService()
                .getFollowLogDetail(id, type, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<FormResEntity>>(context,false) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<FormResEntity> data) {
                        callback.onFormLoaded(data);
                    }
                });
    }
}
