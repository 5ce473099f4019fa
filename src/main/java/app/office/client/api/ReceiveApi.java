/*
 * Creates, edits and validates client records, loads the client form configuration, checks an
 * address and uploads images, reporting everything through one wide ReceiveCallback. Requests go
 * through the API service wrapped by NetworkTransformers.applyNetworkCheck. addClient, editClient
 * and checkPhone read the response code themselves and route it: "200" to a success method, "3001"
 * to onReceiveSea, "3002" to onReceiveBackup, "1001" to onMessage, "1000" to an ApiException and
 * any other code to a ServerException. Both exception cases end in onRequestError. The remaining
 * methods use ApiSubscriber, SimpleSubscriber or a plain Subscriber.
 */
package app.office.client.api;

import android.content.Context;

import com.mibetra.crm.bean.ImageUpBean;
import com.mibetra.crm.bean.LocationItemBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.client.ConfigBean;
import com.mibetra.crm.bean.office.client.ReceiveBean;
import com.mibetra.crm.core.App;

import app.bootstrap.OssImageUploader;
import app.net.ApiSubscriber;
import app.net.SimpleSubscriber;
import app.util.exception.ApiException;
import app.util.exception.ServerException;
import app.util3.NetworkTransformers;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveApi {
    /**
     * Each method here uses only part of this interface. For example, checkPhone never calls
     * onApproved, and uploadImages calls only onImagesUploaded or onUploadError.
     */
    public interface ReceiveCallback {
        void onSuccessWithData(Object data);

        void onApproved(Object data);

        void onEmptySuccess(Object data);

        void onReceiveSea(ReceiveBean data);

        void onMessage(String msg);

        void onReceiveBackup(ReceiveBean data);

        void onUploadError(Throwable t);

        void onImagesUploaded(List<ImageUpBean> images);

        void onConfig(ConfigBean config);

        void onConfigError(Throwable t);

        void onRequestError(Throwable t);

        void onLocation(BaseEntity<LocationItemBean> data);

        void onLocationError(Throwable t);
    }

    public static void addClient(Context context, String token, String client_name, String client_mobile, String client_area,
                         String backup_mobile, float longitude, float latitude, String client_address, String client_house_number, String floor,
                         String secondary_contact, String do_not_disturb, String extra, String client_level, String client_label, String remarks,
                         String wechat_no, String company_name, String channel_type, String client_role_type, String is_supervisor,
                         String intention_level, String summary, String image_url, final ReceiveCallback callback) {
        // Arguments are forwarded in the service's order, which puts backup_mobile before
        // client_area even though this method declares client_area first.
        App.getApp().getApiService().addClient(token, client_name, client_mobile, backup_mobile, client_area, longitude, latitude, client_address,
                client_house_number, floor, secondary_contact, do_not_disturb, extra, client_level, client_label, remarks, wechat_no,
                company_name, channel_type, client_role_type, is_supervisor, intention_level, summary, image_url)
                .compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(data -> {
                    // A "200" reply is reported through onApproved, whereas editClient uses
                    // onSuccessWithData for the same code.
                    if (data.code.equals("200")) {
                        callback.onApproved(data.data);
                    } else if (data.code.equals("3001")) {
                        // The data object is round-tripped through the app's Gson instance to get
                        // a ReceiveBean. The envelope's msg is then stored as its sea name before
                        // the callback runs.
                        String json = App.getApp().getGson().toJson(data.data);
                        ReceiveBean result = App.getApp().getGson().fromJson(json, ReceiveBean.class);
                        result.setSea_name(data.msg);
                        callback.onReceiveSea(result);
                    } else if (data.code.equals("3002")) {
                        String json = App.getApp().getGson().toJson(data.data);
                        ReceiveBean result = App.getApp().getGson().fromJson(json, ReceiveBean.class);
                        result.setSea_name(data.msg);
                        callback.onReceiveBackup(result);
                    } else if (data.code.equals("1001")) {
                        callback.onMessage(data.msg);
                    } else if (data.code.equals("1000")) {
                        callback.onRequestError(new ApiException(data.msg));
                    } else {
                        callback.onRequestError(new ServerException(data.msg));
                    }
                }, callback::onRequestError);
    }

    /**
     * The response here is already typed with a ReceiveBean, so the "3001" and "3002" branches set
     * the sea name on data.data directly, without a JSON round trip.
     */
    public static void checkPhone(Context context, String token, String phone, String client_id, final ReceiveCallback callback) {
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("phone", phone);
        // id is always sent, even when it is "0". For a client_id of "5", for example, the map
        // also gets type set to updateCheck.
        param.put("id", client_id);
        // an id other than "0" means an existing client is being edited
        if (!"0".equals(client_id)) {
            param.put("type", "updateCheck");
        }
        App.getApp().getApiService().checkPhone(param)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(data -> {
                    if (data.code.equals("200")) {
                        // A "200" reply passes a new placeholder Object to onEmptySuccess instead
                        // of any response data.
                        callback.onEmptySuccess(new Object());
                    } else if (data.code.equals("3001")) {
                        data.data.setSea_name(data.msg);
                        callback.onReceiveSea(data.data);
                    } else if (data.code.equals("3002")) {
                        data.data.setSea_name(data.msg);
                        callback.onReceiveBackup(data.data);
                    } else if (data.code.equals("1001")) {
                        callback.onMessage(data.msg);
                    } else if (data.code.equals("1000")) {
                        callback.onRequestError(new ApiException(data.msg));
                    } else {
                        callback.onRequestError(new ServerException(data.msg));
                    }

                }, callback::onRequestError);
    }

    /**
     * Only the ConfigBean inside the envelope reaches onConfig. Failures go to onConfigError, not
     * onRequestError.
     */
    public static void loadConfig(Context context, String token, final ReceiveCallback callback) {
        App.getApp().getApiService().getFormConfig(token).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(
                new ApiSubscriber<BaseEntity<ConfigBean>>(context, true) {

                    @Override
                    public void onSuccess(BaseEntity<ConfigBean> baseEntity) {

                        callback.onConfig(baseEntity.data);

                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onConfigError(throwable);
                    }
                }
        );
    }

    public static void editClient(Context context, String id, String token, String client_name, String client_mobile, String client_area,
                         String backup_mobile, float longitude, float latitude, String client_address, String client_house_number, String floor, String secondary_contact,
                         String do_not_disturb, String extra, String client_level, String client_label, String remarks, String wechat_no,
                         String company_name, String channel_type, String client_role_type, String is_supervisor,
                         String intention_level, String summary, String image_url,
                         final ReceiveCallback callback) {

        // Follows the same flow as addClient. id is sent right after the token, and backup_mobile
        // and client_area are swapped into the service's order in the same way. A "200" reply goes
        // to onSuccessWithData.
        App.getApp().getApiService().updateClient(token, id, client_name, client_mobile, backup_mobile, client_area, longitude, latitude, client_address,
                client_house_number, floor, secondary_contact, do_not_disturb, extra, client_level, client_label, remarks, wechat_no, company_name, channel_type,
                client_role_type, is_supervisor, intention_level, summary, image_url).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(data -> {
            if (data.code.equals("200")) {
                callback.onSuccessWithData(data.data);
            } else if (data.code.equals("3001")) {
                String json = App.getApp().getGson().toJson(data.data);
                ReceiveBean result = App.getApp().getGson().fromJson(json, ReceiveBean.class);
                result.setSea_name(data.msg);
                callback.onReceiveSea(result);
            } else if (data.code.equals("3002")) {
                String json = App.getApp().getGson().toJson(data.data);
                ReceiveBean result = App.getApp().getGson().fromJson(json, ReceiveBean.class);
                result.setSea_name(data.msg);
                callback.onReceiveBackup(result);
            } else if (data.code.equals("1001")) {
                callback.onMessage(data.msg);
            } else if (data.code.equals("1000")) {
                callback.onRequestError(new ApiException(data.msg));
            } else {
                callback.onRequestError(new ServerException(data.msg));
            }
        }, callback::onRequestError);
    }

    /**
     * The params map is sent as given, and the whole envelope, not just its data, is handed to
     * onLocation.
     */
    public static void loadLocation(Context context, Map<String, String> params, final ReceiveCallback callback) {
        App.getApp().getApiService().checkAddress(params).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new SimpleSubscriber<BaseEntity<LocationItemBean>>() {
            @Override
            public void onSuccess(BaseEntity<LocationItemBean> o) {
                callback.onLocation(o);
            }

            @Override
            public void handleError(Throwable t) {
                callback.onLocationError(t);
            }
        });
    }

    /**
     * Collects each ImageUpBean emitted by OssImageUploader in emission order and reports the full
     * list once the stream completes. If the stream errors, onUploadError is called and
     * onImagesUploaded never follows, so items collected before the error are not reported.
     */
    public static void uploadImages(List<String> photos, Context context, Observable.Transformer lifecycleTransformer, final ReceiveCallback callback) {
        OssImageUploader.uploadImages(photos, context)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new Subscriber<ImageUpBean>() {
                    // The list belongs to this subscriber instance, so every uploadImages call
                    // starts from an empty list.
                    private List<ImageUpBean> data = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        callback.onImagesUploaded(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onUploadError(e);
                    }

                    @Override
                    public void onNext(ImageUpBean image) {
                        data.add(image);
                    }
                });
    }

}
