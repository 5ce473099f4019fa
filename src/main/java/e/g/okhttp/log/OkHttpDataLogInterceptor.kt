/*
 * When enabled, runs the request and then builds a text report of the URL, method, status, request
 * body, time taken, headers and response body, which it hands to printLog in chunks. A failure
 * from proceed is held until the report is built and then rethrown. Errors while reporting are
 * caught, so the caller gets the same response or exception as without logging.
 */
package e.g.okhttp.log

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets

/**
 * 仅enabled时拦截并打印日志，否则返回源数据
 */
class OkHttpDataLogInterceptor(private val enabled: Boolean) : Interceptor {

    private val tag = "OkHttpDataLog"

    override fun intercept(chain: Interceptor.Chain): Response {

        if (!enabled) return chain.proceed(chain.request())

        val start = System.currentTimeMillis()

        var response: Response? = null
        var exception: java.lang.Exception? = null
        try {
            response = chain.proceed(chain.request())
        } catch (e: java.lang.Exception) {
            exception = e
        }

        var stringBuilder = StringBuilder()
        try {
            val request = chain.request()

            // This is measured after proceed returned or threw, so it covers the rest of the
            // chain.
            var interval = System.currentTimeMillis() - start

            stringBuilder.run {
                append("\nStart===============")
                append("\n链接：${request.url()}")
                append("，方式：${request.method()}")
                append("，状态码：${response?.code()}")
                request.body()?.let { requestBody ->
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    val toString = buffer.readString(StandardCharsets.UTF_8)
                    append("，入参：${toString?.takeIf { !it.isNullOrEmpty() } ?: "无参（可能在链接上）"}")
                }
                append("，耗时：${interval}ms")
                request.headers().let { headers ->
                    append("\nheaders：")
                    headers.run {
                        (0 until size()).forEach {
                            append("[${name(it)}:${value(it)}]\n")
                        }
                    }
                }
                append("\n返回：")
                response?.run {
                    // 读取克隆的缓冲区，不消耗原响应体
                    this.body()?.source()?.let { source ->
                        source.request(Long.MAX_VALUE)
                        // request(Long.MAX_VALUE) above loads the whole body into the source
                        // buffer before it is cloned, so the logged text holds all of it.
                        append(source.buffer().clone().readString(StandardCharsets.UTF_8))
                    }
                }
                append("\n===============End")
            }
            run {
                // Prints the report in 3300-character chunks, with every chunk after the first
                // prefixed. Once j passes 9900, a single too-long notice replaces the rest. For
                // example, a 14000-character report prints chunks starting at 0, 3300, 6600 and
                // 9900, then the notice in place of the last 800 characters.
                var j = 0
                do {
                    if (j == 0) {
                        val s = stringBuilder.substring(
                            j, Math.min(
                                (j + 3300),
                                stringBuilder.length
                            )
                        )
                        printLog(s)
                    } else {
                        if (j > 9900) {
                            val s = "《《《《数据太长请自行debug查看"
                            printLog(s)
                            // return@run leaves only this chunking block, and the method still
                            // goes on to return the response.
                            return@run
                        }
                        val s = "《《《《《${
                            stringBuilder.substring(
                                j, Math.min(
                                    (j + 3300),
                                    stringBuilder.length
                                )
                            )
                        }"
                        printLog(s)
                    }
                    j += 3300
                } while (j < stringBuilder.length)
            }
        } catch (e: Exception) {
            // Reached when building or printing the report throws. The partial report is still
            // printed, and the result below is returned unchanged.
            val msg = stringBuilder.append("\n").append("\n").append("后续打印出错，请看下方日志").toString()
            printLog(msg)
            e.printStackTrace()
        }
        // proceed either returns a response or throws, so the final RuntimeException is reached
        // only if neither was recorded.
        return response ?: throw exception
            ?: RuntimeException("response和exception都null的未知错误")
    }

    // 空实现，不输出日志
    fun printLog(s: String) {}
}
