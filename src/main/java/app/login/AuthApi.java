/*
 * Sends the two sign-in requests and the SMS code request through the app's shared API service,
 * and turns each asynchronous reply into a plain callback. Every method builds the request,
 * composes it with NetworkTransformers.applyNetworkCheck(ctx), then subscribes an ApiSubscriber
 * whose success and error hooks forward to the caller's callback. No state is kept between calls.
 */
package app.login;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

public class AuthApi {
    public interface LoginCallback {
        void onSuccess(User data);
        void onError(Throwable throwable);
    }

    /**
     * Success carries no value, since sendCode drops the response body and only the outcome
     * reaches the caller.
     */
    public interface SendCodeCallback {
        void onSuccess();
        void onError(Throwable throwable);
    }

    /**
     * Login and loginWithCode both report through LoginCallback with the User taken from the response
     * body. Every argument is forwarded as given, in the order the service method declares, and no
     * argument is checked here.
     */
    public static void login(Context ctx, String account, String password, String source,
                             String ymToken, String deviceType, String deviceSn, String equipment,
                             final LoginCallback callback) {
        // The method returns nothing. The outcome reaches the caller only through callback, once
        // the subscriber's hooks run.
        App.getApp().getApiService().login(account, password, source, ymToken, deviceType, deviceSn, equipment)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<User>>(ctx, false) {
                    @Override public void onSuccess(BaseEntity<User> entity) { callback.onSuccess(entity.data); }
                    @Override public void handleError(Throwable throwable) { callback.onError(throwable); }
                });
    }

    public static void loginWithCode(Context ctx, String mobile, String randomCode, String source,
                                String ymToken, String deviceType, String deviceSn, String equipment,
                                final LoginCallback callback) {
        App.getApp().getApiService().loginWithCode(mobile, randomCode, source, ymToken, deviceType, deviceSn, equipment)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<User>>(ctx, false) {
                    @Override public void onSuccess(BaseEntity<User> entity) { callback.onSuccess(entity.data); }
                    @Override public void handleError(Throwable throwable) { callback.onError(throwable); }
                });
    }

    /**
     * Unlike the two sign-in calls, this passes true as ApiSubscriber's second argument. phone is
     * forwarded unchecked.
     */
    public static void sendCode(Context ctx, String phone, final SendCodeCallback callback) {
        App.getApp().getApiService().sendSms(phone)
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(ctx, true) {
                    // entity is ignored, so any data in the reply never reaches the caller.
                    @Override public void onSuccess(BaseEntity<Object> entity) { callback.onSuccess(); }
                    @Override public void handleError(Throwable throwable) { callback.onError(throwable); }
                });
    }
}
