/*
 * Base for the app's fragments: keeps the host activity from onAttach, holds a title and type for
 * the host to read, and sends request errors to showToast or showError, which subclasses override.
 * It registers with EventBus in onStart; onDestroyView emits DESTROY_VIEW to end streams using
 * lifecycleTransformer, unsubscribes subscription, unbinds views and unregisters.
 * setUserVisibleHint turns hint changes into onUserVisible, which calls loadData, or into
 * onUserInvisible.
 */
package com.mibetra.crm.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.mibetra.crm.event.CrashEvent;
import com.mibetra.crm.event.Event;

import app.util3.LoginRedirector;
import app.util.exception.ApiException;
import app.util.exception.ServerException;
import app.util.ToastUtilsKt;
import app.util.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * <p>
 * 功能：Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach by casting the context, so a host that is not an AppCompatActivity makes
     * onAttach throw.
     */
    public AppCompatActivity activity;
    public Unbinder unbinder;

    public String title;
    public int fragmentType;
    public boolean userVisible = false;

    {
        new ArrayList<>();
    }

    /**
     * Subclass requests added here are cancelled in onDestroyView; null means there are none.
     */
    public CompositeSubscription subscription = null;

    public PublishSubject<Event> lifecycleSubject = PublishSubject.create();
    public Observable.Transformer lifecycleTransformer = new Observable.Transformer() {

        @Override
        public Object call(Object o) {
            // The stream ends at the first DESTROY_VIEW sent after it subscribes: skipWhile drops
            // other events and takeUntil completes on the first one that passes.
            return ((Observable) o).takeUntil(lifecycleSubject.skipWhile(event -> event != Event.DESTROY_VIEW));
        }

    };

    /**
     * 展示异常
     */
    public void showToast(final Activity activity, String message) {

        LoginRedirector.redirectToLogin(activity, message);
    }

    /**
     * 获取Fragment类型
     */
    public int getFragmentType() {
        return this.fragmentType;
    }

    /**
     * 获取Fragment标题
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * 当Fragment界面对用户可见时回调
     */
    public void onUserVisible() {
        loadData();
    }

    /**
     * 当Fragment界面对用户不可见时回调
     */
    public void onUserInvisible() {
    }

    /**
     * 界面数据加载
     */
    public void loadData() {
    }

    /**
     * Unlike handleRequestError, this maps NullPointerException to its own text and routes the
     * fallback through showError, so an override such as BaseListFragment's handles those cases
     * too.
     */
    public void handleError2(Throwable error) {
        if (error instanceof ApiException) {
            showToast(activity, error.getMessage());
        } else if (error instanceof ServerException) {
            showError(error.getMessage());
        } else if (error instanceof NullPointerException) {
            showError("数据为空！");
        } else {
            showError("请求失败，请稍后重试！");
        }
    }

    /**
     * 错误处理
     */
    public void handleRequestError(Throwable error) {
        if (error instanceof ApiException) {
            showToast(activity, error.getMessage());
        } else if (error instanceof ServerException) {
            showError(error.getMessage());
        } else {
            ToastUtilsKt.showToast("请求失败，请稍后重试！");
        }
    }


    /**
     * Shows the fixed retry toast whatever the message is; overrides decide how message is used.
     */
    public void showError(String message) {
        ToastUtilsKt.showToast("请求失败，请稍后重试！");
    }


    /**
     * 设置 Fragment类型
     */
    public void setFragmentType(int fragmentType) {
        this.fragmentType = fragmentType;
    }

    /**
     * 设置 Fragment标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fragment初始化
     */
    public void initData() {
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is already set here because onAttach runs before onCreate.
        StatusBarUtils.setDarkStatusBar(activity);
    }

    @Override
    public void onDestroyView() {
        // Sent first so wrapped streams complete before the rest of teardown.
        lifecycleSubject.onNext(Event.DESTROY_VIEW);
        // 当有请求时，进行请求取消
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCrashEvent(CrashEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run again while the view lives, but unregistering waits for onDestroyView;
        // EventBus rejects a second register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super; userVisible mirrors it for subclasses.
        if (this.getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
            onUserInvisible();
        }
    }

}
