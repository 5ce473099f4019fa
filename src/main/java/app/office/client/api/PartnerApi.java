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

    public static void loadPartnerData(Context context, String partnerId, String clientId, boolean showDialog, String town, PartnerCallback callback) {
            // The service takes town before clientId, which differs from this method's parameter
            // order.
            App.getApp().getApiService().getAssignMember(partnerId, town, clientId).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<PartnerDataBean>>(context, showDialog) {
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
     * Does nothing, and fires no callback, unless there is a current user with a source.
     */
    public static void loadPartnerDataBySource(Context context, String province_code, String partnerId, boolean showDialog, PartnerCallback callback) {
        final User user = App.getApp().getCurrentUser();
        if (user != null && user.getSource() != null) {
            // The user's token is sent as m_id and the source id as town.
            String m_id = user.getToken();
            String town = user.getSource().source_id;
            App.getApp().getApiService().getTransferSellers(m_id,province_code, town,partnerId).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<PartnerDataBean>>(context, showDialog) {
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
