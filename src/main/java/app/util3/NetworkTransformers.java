/*
 * Builds a Transformer that fails fast without a network, retries with RetryWithDelay, subscribes
 * on io and delivers on the main thread. It ends the stream once the hosting activity is
 * destroyed.
 */
package app.util3;

import android.content.Context;

import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.event.Event;

import app.bootstrap.NetworkUtil;
import app.net.RetryWithDelay;
import app.util.exception.NetworkException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络相关转换器工具类
 */
public class NetworkTransformers {

    /**
     * 应用网络检查的变换器
     */
    public static final <T> Observable.Transformer<T, T> applyNetworkCheck(Context context) {
        // The availability check runs once, when the transformer is applied, not on each
        // subscription or retry.
        return observable -> observable
                .compose(it -> {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        return it;
                    }
                    return Observable.<T>error(new NetworkException("您的网络状态不太好"));
                })
                .retryWhen(new RetryWithDelay())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .takeUntil(((BaseActivity)context).lifecycleSubject
                        .skipWhile(event -> event != Event.DESTROY)); // 页面销毁时结束订阅
    }

}
