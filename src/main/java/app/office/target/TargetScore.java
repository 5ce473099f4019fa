/*
 * Saves a user's goal summary and score in one token-authenticated request. The whole response
 * envelope goes to onSaved, and any failure goes to onError.
 */
package app.office.target;

import android.content.Context;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.core.App;

import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.UserPrefs;

public class TargetScore {

    public interface ScoreCallback {
        void onSaved(BaseEntity<Object> result);
        void onError(Throwable error);
    }

    /**
     * score is a double and goes to updateGoal unchanged, since nothing here rounds or bounds it.
     * summary is sent as given.
     */
    public static void saveTargetScore(Context context, String userId, String summary,
                                       double score, ScoreCallback callback) {
        App.getApp().getApiService()
                .updateGoal(userId, summary, score, UserPrefs.getToken(App.getApp()))
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(context,true) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<Object> data) {
                        callback.onSaved(data);
                    }
                });
    }
}
