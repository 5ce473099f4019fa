/*
 * Loads the list of partner members for a client, using either a caller-supplied token or the
 * current user's token and source. Both methods send their request through
 * NetworkTransformers.applyNetworkCheck and pass the caller's showDialog flag to ApiSubscriber.
 * Only the response's data is handed to PartnerCallback.
 */
package app.office.client.api;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.bean.office.client.PartnerDataBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

public class PartnerApi {

    public interface PartnerCallback {
        void onSuccess(PartnerDataBean data);

        void onError(Throwable t);
    }

    /**
     * Every argument except showDialog reaches getAssignMember unchanged; showDialog goes to
     * ApiSubscriber.
     */
    public static void loadPartnerData(Context context, String token, String keyword, boolean showDialog, String clientId, PartnerCallback callback) {
            // The service takes clientId before keyword, which differs from this method's parameter
            // order.
            App.getApp().getApiService().getAssignMember(token, clientId, keyword).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<PartnerDataBean>>(context, showDialog) {
                @Override
                public void onSuccess(BaseEntity<PartnerDataBean> data) {
                    callback.onSuccess(data.data);
                }

                @Override
                public void handleError(Throwable t) {
                     callback.onError(t);
                }
            });

    }

    /**
     * If there is no current user, or the user has no source, the method returns without sending a
     * request. In that case neither callback method is ever called, so the caller receives no
     * result at all.
     */
    public static void loadPartnerDataBySource(Context context, String keyword, String clientId, boolean showDialog, PartnerCallback callback) {
        final User user = App.getApp().getCurrentUser();
        if (user != null && user.getSource() != null) {
            // The user's token and source id are sent as token and source.
            String token = user.getToken();
            String source = user.getSource().source_id;
            App.getApp().getApiService().getTransferSellers(token,keyword, source,clientId).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<PartnerDataBean>>(context, showDialog) {
                @Override
                public void onSuccess(BaseEntity<PartnerDataBean> data) {
                    callback.onSuccess(data.data);
                }
                @Override
                public void handleError(Throwable t) {
                     callback.onError(t);
                }
            });
        }
    }
}
