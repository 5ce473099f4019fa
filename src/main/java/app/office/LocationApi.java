/*
 * Resolves a coordinate to a LocationItemBean and fetches paged address lists, either near a
 * coordinate or by keyword alone, each sending the token from UserPrefs last. Requests are
 * composed with the network check and subscribed with an ApiSubscriber. The callbacks receive the
 * whole BaseEntity rather than only its data field. The two list searches share
 * LocationListCallback and differ only in which success method they call.
 */
package app.office;

import android.content.Context;

import com.mibetra.crm.bean.LocationBean;
import com.mibetra.crm.bean.LocationItemBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

import java.util.List;

public class LocationApi {
    public interface LocationItemCallback {
        void onSuccess(BaseEntity<LocationItemBean> entity);
        void onError(Throwable throwable);
    }

    /**
     * onSuccess answers loadLocationList and onSearchSuccess answers searchLocations, so one
     * listener can serve both and still tell the replies apart. onError is shared.
     */
    public interface LocationListCallback {
        void onSuccess(BaseEntity<BaseListEntity<List<LocationBean>>> entity);
        void onSearchSuccess(BaseEntity<BaseListEntity<List<LocationBean>>> entity);
        void onError(Throwable throwable);
    }

    /**
     * Latitude comes before longitude here, as in the service. Swapping them still compiles, since
     * both are double.
     */
    public static void loadLocationItem(Context ctx, double latitude, double longitude, final LocationItemCallback callback) {
        // ApiSubscriber gets true here, while both list requests pass false.
        App.getApp().getApiService().getAddressByLocation(latitude, longitude, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<LocationItemBean>>(ctx, true) {
                    @Override public void onSuccess(BaseEntity<LocationItemBean> entity) {
                        callback.onSuccess(entity);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void loadLocationList(Context ctx, double latitude, double longitude,
                                        String city, String keyword,
                                        int page, final LocationListCallback callback) {
        // city, keyword and page are forwarded unchecked along with the coordinates, in the
        // service's order, with latitude before longitude as in loadLocationItem.
        App.getApp().getApiService().searchAddressByLocation(latitude, longitude, city, keyword, page, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<LocationBean>>>>(ctx, false) {
                    @Override public void onSuccess(BaseEntity<BaseListEntity<List<LocationBean>>> entity) {
                        callback.onSuccess(entity);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }

    public static void searchLocations(Context ctx, String city, String keyword,
                                       int page, final LocationListCallback callback) {
        // No coordinates are sent, only city, keyword, page and the token.
        App.getApp().getApiService().searchAddressByKeyword(city, keyword, page, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(ctx))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<LocationBean>>>>(ctx, false) {
                    @Override public void onSuccess(BaseEntity<BaseListEntity<List<LocationBean>>> entity) {
                        // Success goes to onSearchSuccess, not onSuccess, which is how a shared
                        // LocationListCallback knows this reply came from a keyword search.
                        callback.onSearchSuccess(entity);
                    }
                    @Override public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
