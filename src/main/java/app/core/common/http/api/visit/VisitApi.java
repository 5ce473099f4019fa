/*
 * Sends visit records and visit images to the server and reports the outcome through one callback
 * interface. addVisit and submit build the same field map through visitParams. submit also adds
 * log_id and calls the update endpoint instead of the add endpoint. uploadImage and upload post
 * identical multipart parts to the same endpoint and differ only in which callback pair they call.
 * Every call runs through the network-check transformer and an ApiSubscriber, whose success or
 * error hooks forward to the matching callback method.
 */
package app.core.common.http.api.visit;

import android.content.Context;

import com.mibetra.crm.bean.ImageUpBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.core.App;

import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 拜访的添加、编辑与图片上传。添加页用 addVisit/uploadImage，编辑页用 submit/upload，
 * 各自只实现自己收到的回调。
 */
public class VisitApi {

    /**
     * Every method has an empty default, so a page implements only the callbacks of the calls it
     * makes. A result whose callback it skips is dropped silently.
     */
    public interface Callback {
        default void onAddVisitSuccess(BaseEntity t) { }

        default void onAddVisitError(Throwable t) { }

        default void onUploadImageSuccess(BaseEntity<ImageUpBean> t) { }

        default void onUploadImageError(Throwable t) { }

        default void onSubmitSuccess(BaseEntity t) { }

        default void onError(Throwable e) { }

        default void onUploadSuccess(BaseEntity<ImageUpBean> t) { }

        default void onUploadError(Throwable e) { }
    }

    public static void addVisit(Context context, String clientId, String demand, String feedback, String summary,
                                String images, float latitude, float longitude, String cooperationType,
                                String popularize, String address, final Callback callback) {
        Map<String, Object> params = visitParams(clientId, demand, feedback, summary, images, latitude, longitude,
                cooperationType, popularize, address);
        App.getApp().getApiService().addVisit(params).compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<Object> data) {
                        callback.onAddVisitSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        callback.onAddVisitError(t);
                    }
                });
    }

    public static void submit(Context context, String logId, String clientId, String demand, String feedback, String summary,
                              String images, float latitude, float longitude, String cooperationType,
                              String popularize, String address, final Callback callback) {
        Map<String, Object> params = visitParams(clientId, demand, feedback, summary, images, latitude, longitude,
                cooperationType, popularize, address);
        // Editing sends the same fields as adding plus log_id, which selects the record to update.
        params.put("log_id", logId);
        App.getApp().getApiService().updateVisit(params).compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<Object> data) {
                        callback.onSubmitSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        // A failed submit goes to the generic onError, not to a submit-specific
                        // method.
                        callback.onError(t);
                    }
                });
    }

    /**
     * Same request as upload below. Only the callback pair differs, so the add page gets
     * onUploadImage results and the edit page gets onUpload ones.
     */
    public static void uploadImage(Context context, List<MultipartBody.Part> parts, final Callback callback) {
        App.getApp().getApiService().uploadVisitImage(parts).compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ImageUpBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseEntity<ImageUpBean> data) {
                        callback.onUploadImageSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        callback.onUploadImageError(t);
                    }
                });
    }

    public static void upload(Context context, List<MultipartBody.Part> parts, final Callback callback) {
        App.getApp().getApiService().uploadVisitImage(parts).compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ImageUpBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseEntity<ImageUpBean> data) {
                        callback.onUploadSuccess(data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        callback.onUploadError(t);
                    }
                });
    }

    private static Map<String, Object> visitParams(String clientId, String demand, String feedback, String summary,
                                                   String images, float latitude, float longitude,
                                                   String cooperationType, String popularize, String address) {
        // The keys are the server's names, not the parameter names: for example, cooperationType
        // goes under cooper_category_name and popularize under main_goods_name. Rename either side
        // with care. Latitude and longitude stay floats in the map.
        Map<String, Object> params = ApiClient.buildCommonParams();
        params.put("client_id", clientId);
        params.put("client_demands", demand);
        params.put("feedback", feedback);
        params.put("summary", summary);
        params.put("image_url", images);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("cooper_category_name", cooperationType);
        params.put("main_goods_name", popularize);
        params.put("visit_address", address);
        return params;
    }
}
