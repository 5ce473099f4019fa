/*
 * Logs each OkHttp call as one text block holding the URL, method, status, request body, elapsed
 * milliseconds, headers and response body, then passes on the original response or error. The call
 * runs first, and any exception from it is held so that the logging still happens. Failures while
 * building the log are caught on their own and sent to LogUtil.logRequestFailure, so they never
 * replace the call's result.
 */
package app.net

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.nio.charset.StandardCharsets

/**
 * 使用okhttp拦截器打印接口日志
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val startNs = System.currentTimeMillis()
        var response: Response? = null
        var exception: Exception? = null
        try {
            // The exception is kept rather than thrown so that the request is still logged; it is
            // rethrown at the end.
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            exception = e
        }
        val sb = StringBuilder("\nStart===============")
        try {
            val request: Request = chain.request()
            val endNs = System.currentTimeMillis()
            sb.append("\n链接：").append(request.url())
                .append("，方式：").append(request.method())
                .append("，状态码：").append(response?.code())
            val body = request.body()
            if (null != body) {
                val buffer = Buffer()
                body.writeTo(buffer)
                var requestBody = buffer.readString(StandardCharsets.UTF_8)
                // An empty body is logged as a note that the parameters may be in the URL.
                if (TextUtils.isEmpty(requestBody)) {
                    requestBody = "无参（可能在链接上）"
                }
                sb.append("，入参：").append(requestBody)
            }
            sb.append("，耗时：").append(endNs - startNs).append("ms")
            val headers = request.headers()
            sb.append("\nheaders：")
            // Each header is written as its own bracketed name:value line.
            for (i in 0 until headers.size()) {
                sb.append("[")
                    .append(headers.name(i))
                    .append(":")
                    .append(headers.value(i))
                    .append("]\n")
            }
            sb.append("\n返回：")
            val responseBody = response?.body()
            val source = responseBody?.source()
            if (response != null && responseBody != null && source != null) {
                // Asking for Long.MAX_VALUE buffers the whole body; it is read only through
                // clones, so the body the caller gets stays unread.
                source.request(Long.MAX_VALUE)
                var buffer = source.buffer()
                // A gzip body is decompressed from a clone into a fresh buffer, used only for the
                // log text.
                if ("gzip".equals(response.headers().get("Content-Encoding"), ignoreCase = true)) {
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    }
                }
                sb.append(buffer.clone().readString(Charsets.UTF_8))
            }
            sb.append("\n===============End")
            LogUtil.logRequestSuccess(sb.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            sb.append("网络请求出错").append(e.message)
            LogUtil.logRequestFailure(sb.toString())
        }
        if (response == null) {
            // Rethrows the held call exception; the RuntimeException covers the case where neither
            // a response nor an exception was set.
            throw exception ?: RuntimeException("response和exception都null的未知错误")
        }
        return response
    }
}
