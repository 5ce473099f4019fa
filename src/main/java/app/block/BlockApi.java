package app.block;

import android.content.Context;

import com.mibetra.crm.bean.ResultMessageBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.block.BlockSelectBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

public class BlockApi {

    /**
     * One callback type covers all six calls, and each call reports success through its own
     * method. onSelectLoaded gets only the data field, while every other success method gets the
     * whole response. All failures go to onError.
     */
    public interface BlockResultCallback {
        void onAddSuccess(BaseEntity<ResultMessageBean> body);
        void onSaveSuccess(BaseEntity<ResultMessageBean> body);
        void onUpdateSuccess(BaseEntity<ResultMessageBean> body);
        void onDeleteSuccess(BaseEntity<Object> body);
        void onSelectLoaded(BlockSelectBean data);
        void onSubmitSuccess(BaseEntity<ResultMessageBean> body);
        void onError(Throwable e);
    }

    /**
     * The service takes value before number, the reverse of this method's parameter order. Keep
     * that swap in step when either side changes.
     */
    public static void addBlock(Context context, String number, String value, String birthdayValue, final BlockResultCallback callback) {
        App.getApp().getApiService().releaseBlack(
                        UserPrefs.getToken(App.getApp()), value, number, birthdayValue)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> result) {
                        callback.onAddSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Success is reported through onSaveSuccess. The service takes value before number here too,
     * as in addBlock.
     */
    public static void updateBlockState(Context context, String number, String value, String birthdayValue, final BlockResultCallback callback) {
        App.getApp().getApiService().receiveBlack(
                        UserPrefs.getToken(App.getApp()), value, number, birthdayValue)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> result) {
                        callback.onSaveSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * The service receives number before the site name, the reverse of the parameter order.
     */
    public static void submitBlockForm(Context context, String struturalAuditSiteName, String number,
                                       String stage, final BlockResultCallback callback) {
        App.getApp().getApiService().pullBlack(
                        UserPrefs.getToken(App.getApp()), number, struturalAuditSiteName, stage)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> result) {
                        callback.onSubmitSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * The service order is stage, type, number, site name, unlike the parameter order. Success
     * goes to onUpdateSuccess.
     */
    public static void submitBlockFormWithType(Context context, String struturalAuditSiteName, String number,
                                               String stage, String type, final BlockResultCallback callback) {
        App.getApp().getApiService().assignBlack(
                        UserPrefs.getToken(App.getApp()), stage, type, number, struturalAuditSiteName)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> result) {
                        callback.onUpdateSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * The token is the last service argument here, not the first as in the other calls.
     */
    public static void deleteBlock(Context context, String struturalAuditSiteName, String number,
                                   String stage, final BlockResultCallback callback) {
        App.getApp().getApiService().discardClient(
                        struturalAuditSiteName, number, stage, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<Object> result) {
                        callback.onDeleteSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * lastSiteName and position are sent as given, with no check here.
     */
    public static void loadBlockSelect(Context context, String lastSiteName, int position,
                                       final BlockResultCallback callback) {
        App.getApp().getApiService().getCommonCondition(
                        UserPrefs.getToken(App.getApp()), lastSiteName, position)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<BlockSelectBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<BlockSelectBean> result) {
                        callback.onSelectLoaded(result.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }
}
