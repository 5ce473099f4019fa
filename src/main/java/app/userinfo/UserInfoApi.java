package app.userinfo;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

public class UserInfoApi {
    public interface UserInfoCallback {
        void onSuccess(User data);
        void onError(Throwable throwable);
    }

    /**
     * switchUserSystem receives the stored token from UserPrefs first, then the caller's
     * sourceId second. Keep this order when editing, because both are plain strings and a
     * swap still compiles.
     */
    public static void loadUserInfo(Context ctx, String sourceId, final UserInfoCallback callback) {
        App.getApp().getApiService().switchUserSystem(UserPrefs.getToken(App.getApp()), sourceId)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<User>>(ctx, true) {
                    @Override public void onSuccess(BaseEntity<User> entity) {
                        callback.onSuccess(entity.data);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
