/*
 * When built with enabled true, sleeps for the shared delayMillis before passing each request on.
 * A zero or negative delay skips the sleep.
 */
package e.g.okhttp.log

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 延迟拦截器，故意让接口延迟响应的拦截器，仅enabled时有效
 */
internal class DelayInterceptor(private val enabled: Boolean) : Interceptor {

  companion object {
    @JvmStatic
    var delayMillis = 0L
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    if (enabled) {
      delayMillis.run {
        if (this > 0) Thread.sleep(this)
      }
    }
    return chain.proceed(chain.request())
  }
}
