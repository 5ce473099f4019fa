package shared.mobile.app.util;

import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.core.App;

import app.bootstrap.FilterUtils;
import app.bootstrap.UserPrefs;

/**
 * 给网页链接追加 version、token、source 参数
 */
public class UrlParamUtils {

    /**
     * The app's version name, e.g. "2.3.0".
     */
    public static String appendVersion(String url) {
        return appendParam(url, "version", FilterUtils.getVersionName(App.getApp()));
    }

    /**
     * The saved token; "" before log-in.
     */
    public static String appendToken(String url) {
        return appendParam(url, "token", UserPrefs.getToken(App.getApp()));
    }

    /**
     * The logged-in user's platform id (source_id); "" when no user or platform is set.
     */
    public static String appendSource(String url) {
        User user = App.getApp().getCurrentUser();
        String source = user != null && user.source != null && user.source.source_id != null ? user.source.source_id : "";
        return appendParam(url, "source", source);
    }

    /**
     * Adds key=value with "?" for the first parameter and "&" after that.
     */
    public static String appendParam(String url, String key, String value) {
        return url + (url.contains("?") ? "&" : "?") + key + "=" + (value == null ? "" : value);
    }
}
