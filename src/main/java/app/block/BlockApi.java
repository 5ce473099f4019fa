/*
 * Wraps the block-related endpoints of the API service behind one multi-method callback. Each
 * static method reorders the caller's values into the service's parameter order alongside the
 * saved token, composes the network check and subscribes an ApiSubscriber. Each operation reports
 * success through its own method on BlockResultCallback, but every failure goes to the shared
 * onError, so a caller running several operations through one callback cannot tell from onError
 * which request failed. The class keeps no state and needs no call order.
 */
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
     * Five of the success methods receive the whole BaseEntity; only onSelectLoaded gets just the
     * data field. onDeleteSuccess carries BaseEntity<Object> because the discardClient body is
     * untyped.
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
     * The service takes optionsId before listIds, the reverse of this method's parameter order. Keep
     * that swap in step when either side changes.
     */
    public static void addBlock(Context context, String listIds, String optionsId, String reason, final BlockResultCallback callback) {
        // BlockOptionApi.addBlockItem calls the same releaseBlack endpoint but takes optionsId
        // first, so the two wrappers pass identical values in opposite argument orders.
        App.getApp().getApiService().releaseBlack(
                        UserPrefs.getToken(App.getApp()), optionsId, listIds, reason)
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
     * Success is reported through onSaveSuccess. The service takes optionsId before listIds here too,
     * as in addBlock.
     */
    public static void updateBlockState(Context context, String listIds, String optionsId, String reason, final BlockResultCallback callback) {
        // Calls receiveBlack, the same endpoint as BlockOptionApi.updateBlock, which reports
        // through onUpdateSuccess instead. A caller switching between the two wrappers must handle
        // the other success method.
        App.getApp().getApiService().receiveBlack(
                        UserPrefs.getToken(App.getApp()), optionsId, listIds, reason)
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
     * The service receives optionsId before clientId, the reverse of the parameter order.
     */
    public static void submitBlockForm(Context context, String clientId, String optionsId,
                                       String reason, final BlockResultCallback callback) {
        // pullBlack receives a single clientId in the slot where releaseBlack and receiveBlack
        // take a listIds string.
        App.getApp().getApiService().pullBlack(
                        UserPrefs.getToken(App.getApp()), optionsId, clientId, reason)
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
     * The service order is listIds, reason, optionsId, assignId, unlike the parameter order. Success
     * goes to onUpdateSuccess.
     */
    public static void submitBlockFormWithType(Context context, String assignId, String optionsId,
                                               String listIds, String reason, final BlockResultCallback callback) {
        // assignId, the second parameter here, is sent last, and listIds and reason move ahead of
        // optionsId.
        App.getApp().getApiService().assignBlack(
                        UserPrefs.getToken(App.getApp()), listIds, reason, optionsId, assignId)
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

    public static void deleteBlock(Context context, String clientId, String optionsId,
                                   String giveUpRemark, final BlockResultCallback callback) {
        // discardClient is the only call in this class that takes the token last, after clientId,
        // optionsId and giveUpRemark.
        App.getApp().getApiService().discardClient(
                        clientId, optionsId, giveUpRemark, UserPrefs.getToken(App.getApp()))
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
     * contentButton and moduleType are sent as given, with no check here.
     */
    public static void loadBlockSelect(Context context, String contentButton, int moduleType,
                                       final BlockResultCallback callback) {
        App.getApp().getApiService().getCommonCondition(
                        UserPrefs.getToken(App.getApp()), contentButton, moduleType)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<BlockSelectBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<BlockSelectBean> result) {
                        // The data field is unwrapped before delivery, unlike every other success
                        // path in this class, which hands over the whole response.
                        callback.onSelectLoaded(result.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }
}
