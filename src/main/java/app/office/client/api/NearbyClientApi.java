package app.office.client.api;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.client.ClientBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

import java.util.List;

public class NearbyClientApi {

    public interface NearbyCallback {
        void onSuccess(List<ClientBean> data);

        void onError(Throwable throwable);
    }

    /**
     * showDialog is passed straight to ApiSubscriber. The token is read from UserPrefs on every
     * call. Longitude goes before latitude here, while the service takes latitude first, so the
     * two are swapped when calling it.
     */
    public static void loadNearbyClients(Context context, String keyword, float longitude, float latitude, final boolean showDialog, final NearbyCallback callback) {
        App.getApp().getApiService().getVisitClients(keyword, latitude, longitude, UserPrefs.getToken(App.getApp())).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<List<ClientBean>>>(context, showDialog) {
            @Override
            public void onSuccess(BaseEntity<List<ClientBean>> data) {
                callback.onSuccess(data.data);
            }

            @Override
            public void handleError(Throwable t) {
                callback.onError(t);
            }
        });
    }
}
