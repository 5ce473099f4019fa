/*
 * Same loading-dialog lifecycle and error mapping as ApiSubscriber, except that onNext passes
 * every item straight to onSuccess, leaving any code check to the subclass. onStart shows the
 * dialog when showLoading is set and the Activity context is not finishing. onError and
 * onCompleted both call finishLoading, which posts LoadingEvent(false) and dismisses any dialog.
 */
package app.net;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParseException;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.event.LoadingEvent;

import app.util.exception.NetworkException;
import app.util.exception.ServerException;
import app.bootstrap.LoadingHelper;
import app.bootstrap.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * 带Loading框的Subscriber
 */
public abstract class LoadingSubscriber<T extends BaseEntity> extends Subscriber<T> {

  /**
   * The only constructor never sets this, so it stays null unless assigned before onStart.
   */
  public String loadingMessage;
  public Context context;
  public LoadingHelper loadingDialog;
  public boolean showLoading = false;

  public LoadingSubscriber(Context context, boolean showLoading) {
    this.context = context;
    this.showLoading = showLoading;
  }

  @Override
  public void onStart() {
    super.onStart();
    tryShowLoading();
  }

  public final void tryShowLoading() {
    if (context instanceof AppCompatActivity) {
      if (((AppCompatActivity) context).isFinishing()) {
        return;
      }
    }
    if (showLoading) {
      startLoading();
    }
  }

  @Override
  public void onError(Throwable e) {
    // Passing true forces the LoadingEvent post even when no dialog was requested.
    finishLoading(true);
    Throwable ex;
    if (e instanceof HttpException) {     //   HTTP错误
      ex = new ServerException("服务器异常");
      handleError(ex);
    } else if (e instanceof NetworkException) {    //  自定义NetworkException
      ex = new ServerException("您的网络状态不太好");
      handleError(ex);
    } else if (e instanceof ConnectException
            || e instanceof UnknownHostException
            || e instanceof SocketTimeoutException
            || e instanceof TimeoutException) {  //   连接错误
      ex = new ServerException("网络连接失败,请检查网络");
      handleError(ex);
    } else if (e instanceof InterruptedIOException) {  //  连接超时
      ex = new ServerException("连接超时,请稍后再试");
      handleError(ex);
    } else if (e instanceof JsonParseException
            || e instanceof JSONException
            || e instanceof ParseException) { //  解析错误
      ex = new ServerException("解析服务器响应数据失败");
      handleError(ex);
    } else {
      ex = new ServerException("请求失败，请稍后重试！");
      handleError(ex);   //  其他错误
    }
    LogUtils.log("onError", ex.getMessage());
  }

  @Override
  public void onCompleted() {
    finishLoading(false);
  }

  @Override
  public void onNext(T entity) {
    // Null items and failure codes both go to onSuccess unchanged.
    onSuccess(entity);
  }

  /**
   * Posts the event when showLoading or isError is true, then dismisses loadingDialog if
   * startLoading created one.
   */
  public final void finishLoading(boolean isError) {
    if (showLoading || isError) {
      EventBus.getDefault().post(new LoadingEvent(false));
    }
    dismissLoading();
  }

  public final void startLoading() {
    loadingDialog = new LoadingHelper();
    loadingDialog.show(context, loadingMessage);
  }

  public final void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  public abstract void onSuccess(T entity);

  public abstract void handleError(Throwable throwable);

}
