/*
 * Shared base for the app's activities. onCreate sets the cutout and status-bar look, pushes the
 * activity onto ActivityStack, emits CREATE and registers with EventBus. onDestroy emits DESTROY,
 * unregisters, leaves the stack and closes the dialog. Only the top activity on the stack turns
 * loading events into a LoadDialog, and errors become a login redirect or a toast.
 */
package com.mibetra.crm.activity.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.ActivityStack;
import app.util.ToastUtilsKt;
import app.util.statusbar.StatusBarUtils;
import app.util3.LoginRedirector;
import app.util.exception.ApiException;
import app.util.exception.ServerException;

import com.mibetra.crm.event.CrashEvent;
import com.mibetra.crm.event.Event;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.widget.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.subjects.PublishSubject;

public class BaseActivity extends AppCompatActivity {
    
    /**
     * Emits CREATE, STOP and DESTROY. As a PublishSubject it passes subscribers only the events
     * posted after they subscribe, and bindUntilDestroy relies on this to end streams at DESTROY.
     */
    public PublishSubject<Event> lifecycleSubject = PublishSubject.create();
    
    public LoadDialog loadDialog;
    
    public static void launch(Context context, Class<?> clz, Bundle extras){
        Intent it = new Intent(context, clz);
        if(extras != null)
            it.putExtras(extras);
        context.startActivity(it);
    }
    
    /**
     * Starts nothing when context is not an AppCompatActivity, since only an activity can receive
     * the result.
     */
    public static void launchForResult(Context context, Class<?> clz,
                                       Bundle extras, int requestCode) {
        if(context instanceof AppCompatActivity){
            AppCompatActivity activity = ((AppCompatActivity) context);
            Intent it = new Intent(context, clz);
            if(extras != null)
                it.putExtras(extras);
            activity.startActivityForResult(it, requestCode);
        }
    }
    
    public void init(){}
    
    /**
     * Returning false makes onCreate pass null to super, so saved instance state is ignored;
     * subclasses override this to keep it.
     */
    public boolean isStateRestorable() {
        return false;
    }
    
    public boolean pausedFlag = false;
    
    public void setPausedFlag(boolean pausedFlag) {
        this.pausedFlag = pausedFlag;
    }
    
    public final void setFullScreenCutout(){
        
        if (Build.VERSION.SDK_INT >= 28) {
            //设置页面全屏显示
            android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCrashEvent(CrashEvent event){
        finish();
    }

    public Resources cachedResources;

    /**
     * Built once: setToDefaults resets fontScale to 1, so text ignores the system font size. Later
     * calls return the cached object without reapplying any configuration.
     */
    @Override
    public Resources getResources() {
        if (cachedResources == null) {
            // 默认字体固定的大小
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            cachedResources = super.getResources();
            cachedResources.updateConfiguration(configuration, cachedResources.getDisplayMetrics());
        }

        return cachedResources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(isStateRestorable() ? savedInstanceState : null);
        setFullScreenCutout();
        StatusBarUtils.setMiuiDarkIcons(getWindow(), true);
        StatusBarUtils.setDarkStatusBar(this);
        // onLoadingEvent compares against the top of this stack, so only the front activity reacts
        // to loading events.
        ActivityStack.getInstance().push(this);
        lifecycleSubject.onNext(Event.CREATE);
        EventBus.getDefault().register(this);//订阅事件，注册EventBus
    }

    /**
     * Ends the source when DESTROY is emitted, so a stream composed with this stops once the
     * activity is destroyed.
     */
    public <T> Observable.Transformer<T, T> bindUntilDestroy(){
        return source ->
                source.takeUntil(lifecycleSubject.filter(event -> event == Event.DESTROY));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(LoadingEvent event) {
        if (this == ActivityStack.getInstance().peek()) {
            updateLoading(event);
        }
    }

    public void showDialogMessage(String errorMsg) {
        LoginRedirector.redirectToLogin(this, errorMsg);
    }

    /**
     * ApiException goes to the login redirect with its message, ServerException shows its own
     * message, and anything else shows a generic retry-later message. Subclasses that override
     * showToast change these last two paths.
     */
    public void handleError(Throwable e) {
        if (e instanceof ApiException) {
            showDialogMessage(e.getMessage());
        } else if (e instanceof ServerException) {
            showToast(e.getMessage());
        } else {
            showToast("请求失败，请稍后重试！");
        }
    }
    public void showToast(String message) {
        ToastUtilsKt.showToast(message);
    }
    public void updateLoading(LoadingEvent event) {
        // The dialog is created on first use and then reused. A dialog that is already showing is
        // not shown again, so repeated show events keep the first title.
        this.loadDialog = loadDialog == null ? new LoadDialog(this) : loadDialog;
        if (event.isShow) {
            if (!loadDialog.isShowing()) {
                loadDialog.showNotice(event.title);
                loadDialog.show();
            }
        } else {
            loadDialog.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(Event.STOP);
    }

    @Override
    public void onDestroy() {
        // DESTROY is emitted first so bound streams stop before the EventBus registration and
        // stack entry are removed. The dialog is cancelled so it is not left attached to a
        // finished window.
        lifecycleSubject.onNext(Event.DESTROY);
        EventBus.getDefault().unregister(this);//注销EventBus
        ActivityStack.getInstance().removeActivity(this);
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.cancel();
            loadDialog = null;
        }
        super.onDestroy();
    }
}
