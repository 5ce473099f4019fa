/*
 * Turns a View's clicks into an RxJava Observable and passes them through throttleFirst, so only
 * the first click in each time window reaches the action. ClickOnSubscribe installs the click
 * listener on subscription and removes it when the returned Subscription is unsubscribed.
 */
package app.util.click;

import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 限制Android的过快连击，拿到1秒内过滤后的事件
 */
public class ClickThrottle {

    /**
     * 对View的点击事件做时间间隔过滤
     * @param view                      目标View
     * @param milliseconds 毫秒时长
     * @param action1                   拿到点击事件，通过lambda做特定的操作
     * @return 订阅对象
     */
    public static Subscription throttleClicks(View view, long milliseconds, Action1<View> action1) {
        // throttleFirst forwards one click and drops any others until its window ends. With 1000
        // ms, clicks at 0, 400 and 1200 ms deliver only the ones at 0 and 1200.
        return Observable.create(new ClickOnSubscribe(view))
                .throttleFirst(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(action1);
    }

    public static Subscription throttleClicksDefault(View view, Action1<View> action1) {
        return throttleClicks(view, 1000, action1);
    }

    public static class ClickOnSubscribe implements Observable.OnSubscribe<View> {
        public final View view;

        public ClickOnSubscribe(View view) {
            this.view = view;
        }

        @Override
        public void call(final Subscriber<? super View> subscriber) {
            // Subscribing off the main thread throws here, before any listener is set.
            MainThreadSubscription.verifyMainThread();
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(v);
                    }
                }
            };
            // Replaces any click listener the view already had; unsubscribing sets it to null
            // rather than restoring the old one.
            view.setOnClickListener(listener);
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.setOnClickListener(null);
                }
            });
        }
    }
}
