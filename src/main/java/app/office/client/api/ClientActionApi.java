/*
 * Performs client actions against the API service and reports back through small callback
 * interfaces: assigning and transferring a client to a seller, loading a client's details,
 * starting a call and changing a client's level. Every request passes through
 * NetworkTransformers.applyNetworkCheck with the caller's Context and is subscribed immediately.
 * Most methods let ApiSubscriber split success from failure. callClient instead branches on a
 * device check, builds a local dialog envelope when it refuses a call, and reads the server's
 * response code itself. The map-based requests start from ApiClient.buildCommonParams and add
 * their own keys.
 */
package app.office.client.api;

import android.content.Context;
import android.text.TextUtils;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.DialogBean;
import com.mibetra.crm.bean.office.client.ClientInfoBean;
import com.mibetra.crm.core.App;

import app.bootstrap.IntentUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.UserPrefs;
import app.keepalive.KeepAliveManager;
import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.net.LoadingSubscriber;
import app.util.exception.ApiException;
import app.util3.NetworkTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClientActionApi {

    /**
     * Shared by the assign and transfer actions. Assign reports onDone, transfer reports
     * onFinished, and both report failures through onError.
     */
    public interface SimpleCallback {
        void onDone();

        void onFinished();

        void onError(Throwable t);
    }

    public interface ClientInfoCallback {
        void onInfo(ClientInfoBean data);

        void onInfoError(Throwable t);
    }

    /**
     * onCallBlocked receives an envelope explaining why no call was placed. Its code is "201" for
     * the local refusal, "-2" for a request failure, or otherwise the server's own code.
     */
    public interface CallDialogCallback {
        void onCallAllowed();

        void onCallBlocked(BaseEntity<DialogBean> data);
    }

    public interface ActionCallback {
        void onUpdated(BaseEntity<Object> data);

        void onError(Throwable e);
    }

    /**
     * Sends seller_id and client_id through assignClient. The response body is ignored and only
     * onDone is signalled.
     */
    public static void doSellerClientAction(Context context, String sellerId, String clientId, final SimpleCallback callback) {
        Map params = ApiClient.buildCommonParams();
        params.put("seller_id", sellerId);
        params.put("client_id", clientId);
        App.getApp().getApiService().assignClient(params).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity>(context, true) {
            @Override
            public void onSuccess(BaseEntity data) {
                callback.onDone();
            }

            @Override
            public void handleError(Throwable t) {
                callback.onError(t);
            }
        });
    }

    /**
     * The token is read from UserPrefs on each call, and only the data field of the response is
     * handed to onInfo.
     */
    public static void loadClientInfo(Context context, String clientId, int clientSource, String dataId, final ClientInfoCallback callback) {
        App.getApp().getApiService().getClientDetail(clientId, clientSource, dataId, UserPrefs.getToken(App.getApp())).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<ClientInfoBean>>(context, true) {
            @Override
            public void onSuccess(BaseEntity<ClientInfoBean> data) {
                callback.onInfo(data.data);
            }

            @Override
            public void handleError(Throwable t) {
                callback.onInfoError(t);
            }
        });
    }

    public static void callClient(Context context, String c_id, String phone, int call_phone_type, final CallDialogCallback callback) {
        // On this branch no server request is made, and c_id and call_phone_type are not used.
        if(KeepAliveManager.isSeuicDevice()){
            // dial directly on this device; calling the user's own number is refused with a dialog
            if (phone.equals(App.getApp().getCurrentUser().getUser_mobile())) {
                // The refusal envelope has the same shape as a server dialog: is_allow_call set to
                // false, a title, a notice and a single button, with code "201".
                BaseEntity<DialogBean> baseEntity = new BaseEntity<>();
                DialogBean dialogBean = new DialogBean();
                DialogBean.DialogInfoBean dialogInfoBean = new DialogBean.DialogInfoBean();
                dialogInfoBean.setIs_allow_call(false);
                dialogInfoBean.setDialog_title(context.getString(R.string.txt_dhzs));
                dialogInfoBean.setDialog_notice(context.getString(R.string.txt_dhts));
                DialogBean.DialogInfoBean.ButtonsBean buttonsBean = new DialogBean.DialogInfoBean.ButtonsBean();
                buttonsBean.setText(context.getString(R.string.txt_know));
                ArrayList<DialogBean.DialogInfoBean.ButtonsBean> buttonsBeans = new ArrayList<>();
                buttonsBeans.add(buttonsBean);
                dialogInfoBean.setButtons(buttonsBeans);
                dialogBean.setDialog_info(dialogInfoBean);
                baseEntity.data = dialogBean;
                baseEntity.code = "201";
                callback.onCallBlocked(baseEntity);
                return;
            } else {
                // onCallAllowed is invoked right after IntentUtils.callPhone returns.
                IntentUtils.callPhone(phone, context);
                callback.onCallAllowed();
            }

        }else {
            Map<String,String> params = new HashMap<>();
            // A non-empty client id other than "0" identifies the callee, and the phone number is
            // not sent. Otherwise the raw number is sent. If both are missing, the method returns
            // without invoking any callback.
            if(!TextUtils.isEmpty(c_id)&&!c_id.equals("0")){
                params.put("client_id",c_id);
            }else {
                if(TextUtils.isEmpty(phone)){
                    return;
                }
                params.put("call_phone",phone);
            }

            // A call_phone_type of 0 or 5, for example, leaves type empty, so phone_flag is
            // omitted and only the id or phone plus the token are sent.
            String type="";
            switch (call_phone_type){
                case 1:
                    type="backup_1";
                    break;
                case 2:
                    type="backup_2";
                    break;
                case 3:
                    type="secondary_1";
                    break;
                case 4:
                    type="secondary_2";
                    break;
            }
            if (!TextUtils.isEmpty(type))
                params.put("phone_flag",type);
            params.put("token", UserPrefs.getToken(App.getApp()));
            App.getApp().getApiService().sponsorCall(params).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new LoadingSubscriber<BaseEntity<DialogBean>>(context,false){
                @Override
                public void handleError(Throwable t) {
                    // A request failure becomes an envelope with code "-2" and the throwable's
                    // message, so the caller learns of it through onCallBlocked.
                    BaseEntity<DialogBean> dialogBeanBaseEntity=new BaseEntity<>();
                    dialogBeanBaseEntity.code="-2";
                    dialogBeanBaseEntity.msg=t.getMessage();
                    callback.onCallBlocked(dialogBeanBaseEntity);
                }

                @Override
                public void onSuccess(BaseEntity<DialogBean> dialogBeanBaseEntity) {
                    // A "200" reply shows the server's msg as a toast and then calls
                    // onCallAllowed. A "1000" reply goes to the hosting activity's handleError
                    // with an empty ApiException and fires no callback; this requires context to
                    // be a BaseActivity. Any other code passes the server envelope to
                    // onCallBlocked.
                    if ("200".equals(dialogBeanBaseEntity.code)) {
                        ToastUtilsKt.showToast(dialogBeanBaseEntity.msg);
                        callback.onCallAllowed();
                    } else if (dialogBeanBaseEntity.code.equals("1000")) {
                        ((BaseActivity)context).handleError(new ApiException(""));
                    } else {
                        callback.onCallBlocked(dialogBeanBaseEntity);
                    }
                }
            });
        }

    }

    /**
     * Takes the same parameters as doSellerClientAction, but sends them to transferClient and
     * reports onFinished on success.
     */
    public static void finishSellerClientAction(Context context, String sellerId, String clientId, final SimpleCallback callback) {
        Map params = ApiClient.buildCommonParams();
        params.put("seller_id", sellerId);
        params.put("client_id", clientId);
        App.getApp().getApiService().transferClient(params).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity>(context, true) {
            @Override
            public void onSuccess(BaseEntity data) {
                callback.onFinished();
            }

            @Override
            public void handleError(Throwable t) {
                callback.onError(t);

            }
        });
    }

    /**
     * Unlike the map-based actions, the token comes from UserPrefs and each value is passed to the
     * service as a separate argument.
     */
    public static void updateClients(Context context, String clientId, String clientLevel, final ActionCallback callback) {
        // The whole envelope is passed on, and clientLevel is sent as a single string.
        App.getApp().getApiService().transformMember(UserPrefs.getToken(App.getApp()), clientId, clientLevel).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
            @Override
            public void onSuccess(BaseEntity data) {
                callback.onUpdated(data);
            }

            @Override
            public void handleError(Throwable e) {
                callback.onError(e);
            }

        });
    }
}
