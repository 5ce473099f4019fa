/*
 * Static helpers that write info-level entries to TLogService, each tagged by category: clicks,
 * tab clicks, or network requests marked as success or failure.
 */
package app.net;

import com.alibaba.ha.adapter.service.tlog.TLogService;

/**
 * Desc：Log工具类
 */
public class LogUtil {

    /**
     * The tags are not final, so reassigning one changes the tag on every later call.
     */
    public static String clickTag = "点击";
    public static String networkTag = "网络请求";
    public static String tabClickTag = "TAB点击";

    public static void logClick(String key, String value) {
        TLogService.logi(clickTag, key, value);
    }

    public static void logTab(String key, String value) {
        TLogService.logi(tabClickTag, key, value);
    }

    public static void logRequestSuccess(String value) {
        TLogService.logi(networkTag, "成功", value);
    }

    public static void logRequestFailure(String value) {
        TLogService.logi(networkTag, "失败", value);
    }
}
