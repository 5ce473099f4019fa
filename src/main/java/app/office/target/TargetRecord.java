/*
 * Queries one page of goal records and hands the unwrapped list to RecordCallback. The parameter
 * map starts from ApiClient.buildCommonParams, then gains the caller's criteria, the optional
 * saved-search id and the filter entries before the request is sent.
 */
package app.office.target;

import android.content.Context;
import android.text.TextUtils;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.visit.TargetRecordBean;
import com.mibetra.crm.core.App;

import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.FilterUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class TargetRecord {

    public interface RecordCallback {
        void onRecordsLoaded(BaseListEntity<List<TargetRecordBean>> result);
        void onError(Throwable error);
    }

    public static void getTargetRecords(Context context, String userId, String situation,
                                        String date, int currentPage, JSONArray filterArray,
                                        String searchId, RecordCallback callback) {
        Map<String, Object> params = ApiClient.buildCommonParams();
        // The argument names differ from the keys they fill: userId is sent as keyword, situation
        // as scene_condition and date as sort_condition. Callers must therefore pass values in the
        // form those keys expect.
        params.put("keyword", userId);
        params.put("scene_condition", situation);
        params.put("sort_condition", date);
        params.put("current_page", currentPage);
        // The saved-search id is added only when non-empty. Unlike in FollowList, no page_size is
        // put here.
        if (!TextUtils.isEmpty(searchId)) {
            params.put("scene_search_condition", searchId);
        }
        FilterUtils.putFilterEntries(params, filterArray, false);

        App.getApp().getApiService()
                .getGoalList(params)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<TargetRecordBean>>>>(context,false) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaseListEntity<List<TargetRecordBean>>> data) {
                        callback.onRecordsLoaded(data.data);
                    }
                });
    }
}
