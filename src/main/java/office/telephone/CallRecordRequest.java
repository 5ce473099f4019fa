/*
 * Fetches one page of call records with the stored user token. The call passes through the
 * network-check transformer, and the page payload or the error is forwarded to a
 * CallRecordListener.
 */
package office.telephone;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.telephone.CallRecordBean;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

import java.util.List;

public class CallRecordRequest {
    public static void loadCallRecords(Context context, int page, CallRecordListener callback) {
        // Only response.data reaches the listener, so any other fields of the envelope are not
        // passed on.
        App.getApp().getApiService().getCallRecordList(UserPrefs.getToken(App.getApp()), page).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<CallRecordBean>>>>(context, false) {
            @Override
            public void handleError(Throwable error) {
                callback.handleError(error);
            }

            @Override
            public void onSuccess(BaseEntity<BaseListEntity<List<CallRecordBean>>> response) {
                callback.onSuccess(response.data);
            }
        });
    }

    /**
     * Exactly one of the two methods is called for each request.
     */
    public interface CallRecordListener {
        void onSuccess(BaseListEntity<List<CallRecordBean>> response);

        void handleError(Throwable error);
    }
}
