/*
 * Rx subscriber with no loading UI: onStart and onCompleted do nothing, and onError maps the
 * throwable to a ServerException with a user message. onNext casts each item to BaseEntity and
 * routes it by code. "200" goes to onSuccess, "1000" gives an ApiException and any other code a
 * ServerException. Each error uses the server msg when it is non-empty, else a string resource.
 */
package app.net;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.mibetra.crm.R;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.core.App;

import app.util.exception.ApiException;
import app.util.exception.ServerException;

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
 * T is unbounded, yet onNext casts every item to BaseEntity, so items must be BaseEntity instances
 * at runtime or the cast throws ClassCastException.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

  @Override
  public void onCompleted() {

  }

  @Override
  public void onStart() {

  }

  @Override
  public void onError(Throwable e) {
    // There is no NetworkException branch and no logging here; types not listed get the generic
    // retry message.
    if (e instanceof HttpException) {     //   HTTP错误
      handleError(new ServerException("服务器异常"));
    } else if (e instanceof ConnectException || e instanceof UnknownHostException
            || e instanceof SocketTimeoutException || e instanceof TimeoutException) {  //   连接错误
      handleError(new ServerException("网络连接失败,请检查网络"));
    } else if (e instanceof InterruptedIOException) {  //  连接超时
      handleError(new ServerException("连接超时,请稍后再试"));
    } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) { //  解析错误
      handleError(new ServerException("解析服务器响应数据失败"));
    } else {
      handleError(new ServerException("请求失败，请稍后重试！"));   //  其他错误
    }
  }

  @Override
  public void onNext(T t) {
    BaseEntity tBaseEntity = (BaseEntity) t;
    // A null item calls neither callback.
    if (tBaseEntity != null) {
      if (tBaseEntity.code.equals("200")) {
        onSuccess(t);
      } else if (tBaseEntity.code.equals("1000")) {
        if (TextUtils.isEmpty(tBaseEntity.msg)) {
          handleError(new ApiException(App.getApp().getResources().getString(R.string.toast_token_time_out)));
        } else {
          handleError(new ApiException(tBaseEntity.msg));
        }
      } else {
        if (TextUtils.isEmpty(tBaseEntity.msg)) {
          handleError(new ServerException(App.getApp().getResources().getString(R.string.toast_network_error)));
        } else {
          handleError(new ServerException(tBaseEntity.msg));
        }
      }
    }
  }

  /**
   * Receives the original, uncast item, and only when its code is "200".
   */
  public abstract void onSuccess(T value);

  public abstract void handleError(Throwable throwable);

}
