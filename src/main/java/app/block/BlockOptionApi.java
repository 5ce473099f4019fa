/*
 * Offers a second set of wrappers over the releaseBlack, receiveBlack and assignBlack endpoints
 * that BlockApi also uses, plus a loader for button options, all reporting through
 * OptionResultCallback. Each method reads the saved token, composes the network check and
 * subscribes an ApiSubscriber. That subscriber hands the whole BaseEntity to one success method,
 * or the error to onError2. No state is kept between calls.
 */
package app.block;

import android.content.Context;

import com.mibetra.crm.bean.ResultMessageBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.block.ResultOptionBean;
import com.mibetra.crm.core.App;

import app.bootstrap.UserPrefs;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

public class BlockOptionApi {

    /**
     * Every success method receives the full BaseEntity, including onOptionsLoaded. All failures
     * share onError2, so the callback alone does not show which request failed.
     */
    public interface OptionResultCallback {
        void onAddSuccess(BaseEntity<ResultMessageBean> result);
        void onUpdateSuccess(BaseEntity<ResultMessageBean> result);
        void onSaveSuccess(BaseEntity<ResultMessageBean> result);
        void onOptionsLoaded(BaseEntity<ResultOptionBean> result);
        void onError2(Throwable e);
    }

    /**
     * optionsId and listIds take the same slots as in BlockApi.
     */
    public static void addBlockItem(Context context, String optionsId,
                                    String listIds, String reason,
                                    final OptionResultCallback callback) {
        // Arguments pass straight through in the order received, because this method already takes
        // optionsId before listIds.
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
                        callback.onError2(e);
                    }
                });
    }

    public static void updateBlock(Context context, String optionsId,
                                   String listIds, String reason,
                                   final OptionResultCallback callback) {
        // Success goes to onUpdateSuccess, whereas BlockApi.updateBlockState reports the same
        // receiveBlack call through onSaveSuccess.
        App.getApp().getApiService().receiveBlack(
                        UserPrefs.getToken(App.getApp()), optionsId, listIds, reason)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> result) {
                        callback.onUpdateSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError2(e);
                    }
                });
    }

    /**
     * The service order is listIds, reason, optionsId, assignId, so
     * assignId moves from second to last. A change to either order must keep them matched.
     */
    public static void saveOption(Context context, String optionsId, String assignId, String listIds,
                                      String reason, final OptionResultCallback callback) {
        // Success goes to onSaveSuccess, while BlockApi.submitBlockFormWithType reports the same
        // assignBlack endpoint through onUpdateSuccess.
        App.getApp().getApiService().assignBlack(
                        UserPrefs.getToken(App.getApp()), listIds, reason, optionsId, assignId)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultMessageBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultMessageBean> result) {
                        callback.onSaveSuccess(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError2(e);
                    }
                });
    }

    /**
     * subType is an int and comes before the token, the reverse of the other calls here.
     */
    public static void loadOptions(Context context, int subType, final OptionResultCallback callback) {
        // The int subType is handed over without a range check, and the whole response, not just
        // its data, goes to onOptionsLoaded.
        App.getApp().getApiService().getBlackButtonOptions(
                        subType, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<ResultOptionBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseEntity<ResultOptionBean> result) {
                        callback.onOptionsLoaded(result);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError2(e);
                    }
                });
    }
}
