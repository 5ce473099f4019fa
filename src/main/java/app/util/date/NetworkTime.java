/*
 * Reads the current time from the Date header of a response from the configured server on a
 * background thread and posts it to the default EventBus as a DateEvent. The event is posted in
 * every case: if the network is unavailable, the connection fails or no header arrives, it carries
 * the local time captured when syncTime was called.
 */
package app.util.date;

import android.content.Context;

import com.mibetra.crm.core.App;
import com.mibetra.crm.event.DateEvent;

import app.net.ReleaseConfig;
import app.bootstrap.NetworkUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

/**
 * 用于从网络获取当前时间的工具类
 * 目前采用从指定网址的响应中提取Date字段获取的方式
 */
public class NetworkTime {

    /**
     * 提取Date字段获取网络时间，并通过事件发送；网络不可用或获取失败时发送本机时间
     */
    public static void syncTime(Context context) {
        final Date[] date = {new Date()};
        //建立网络连接
        new Thread(() -> {
            if (NetworkUtil.isNetworkAvailable(App.getApp())) {
                URL url;
                URLConnection uc = null;
                try {
                    url = new URL(ReleaseConfig.serverUrl());
                    uc = url.openConnection();
                    uc.connect();
                    long networkTimeLong = uc.getDate();
                    // getDate returns 0 when the header is absent, which keeps the local time.
                    if (networkTimeLong > 0) {
                        date[0].setTime(networkTimeLong);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }
            }
            EventBus.getDefault().post(new DateEvent(date[0], date[0].getTime()));
        }).start();
    }
}
