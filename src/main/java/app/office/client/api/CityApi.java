/*
 * Fetches city and region lists from the app's API service and hands them to caller-supplied
 * callbacks. Each call goes through App's shared API service, is wrapped by
 * NetworkTransformers.applyNetworkCheck with the given Context, and is subscribed at once, so
 * results arrive asynchronously. loadCities lets ApiSubscriber separate successes from failures.
 * The two region loaders read the envelope's code themselves: "200" yields the list, "1000"
 * becomes an ApiException, and any other code becomes a ServerException.
 */
package app.office.client.api;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.client.CityBean;
import com.mibetra.crm.bean.office.client.RegionBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util.exception.ApiException;
import app.util.exception.ServerException;
import app.util3.NetworkTransformers;

import rx.functions.Action1;

import java.util.List;

public class CityApi {

    public interface CityCallback {
        void onSuccess(List<CityBean> cities);

        void onError(Throwable t);
    }

    public interface RegionCallback {

        void onSuccess(List<RegionBean> data);

        void onError(Throwable e);
    }

    /**
     * is_open and city_name reach getAllCityGroups unchanged. On success only the envelope's data
     * list is passed on, so its code and msg never reach the caller.
     */
    public static void loadCities(Context c, String token, int is_open, String city_name, final CityCallback callback) {
        App.getApp().getApiService().getAllCityGroups(token, is_open, city_name).compose(NetworkTransformers.applyNetworkCheck(c))
                .subscribe(new ApiSubscriber<BaseEntity<List<CityBean>>>(c, true) {
                    @Override
                    public void handleError(Throwable t) {
                        callback.onError(t);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<CityBean>> data) {
                        callback.onSuccess(data.data);
                    }
                });
    }

    /**
     * Two Action1 handlers are used here instead of ApiSubscriber, so the code check happens in
     * this method. For example, a reply with code "500" reaches onError as a ServerException that
     * carries the server's msg.
     */
    public static void loadRegions(Context c, String token, int is_open, final RegionCallback callback) {
        App.getApp().getApiService().getRegions(token, is_open)
                .compose(NetworkTransformers.applyNetworkCheck(c)).subscribe(new Action1<BaseEntity<List<RegionBean>>>() {
                    @Override
                    public void call(BaseEntity<List<RegionBean>> data) {
                        if (data.code.equals("200")) {
                            callback.onSuccess(data.data);
                        } else if (data.code.equals("1000")) {
                            callback.onError(new ApiException(data.msg));
                        } else {
                            callback.onError(new ServerException(data.msg));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        callback.onError(t);
                    }
                });
    }

    /**
     * Handles codes exactly as loadRegions does and reports through the same RegionCallback. The
     * request is getTowns, keyed by county_id instead of is_open.
     */
    public static void loadRegionsByCode(Context c, String token, String county_id, final RegionCallback callback) {
        App.getApp().getApiService().getTowns(token, county_id)
                .compose(NetworkTransformers.applyNetworkCheck(c)).subscribe(new Action1<BaseEntity<List<RegionBean>>>() {
                    @Override
                    public void call(BaseEntity<List<RegionBean>> data) {
                        if (data.code.equals("200")) {
                            callback.onSuccess(data.data);
                        } else if (data.code.equals("1000")) {
                            callback.onError(new ApiException(data.msg));
                        } else {
                            callback.onError(new ServerException(data.msg));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        callback.onError(t);
                    }
                });
    }
}
