/*
 * Queries a page of follow-log entries from keyword, scene, sort, date, client and filter
 * criteria, and sends them in one call whose result goes back through FollowCallback. The request
 * map is built first: it starts from ApiClient.buildCommonParams, gains the fixed criteria, then
 * the optional saved-search id, and finally the entries from the filter array. Only the inner list
 * object of the response reaches the callback.
 */
package app.office.follow;

import android.content.Context;
import android.text.TextUtils;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.follow.FollowBean;
import com.mibetra.crm.core.App;

import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.FilterUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class FollowList {

    public interface FollowCallback {
        void onFollowListLoaded(BaseListEntity<List<FollowBean>> result);
        void onError(Throwable error);
    }

    public static void getFollowList(Context context, String keyword, String scene,
                                     String sort, int page, int pageSize, JSONArray filterArray,
                                     String date, String clientId, String searchId,
                                     FollowCallback callback) {
        Map<String, Object> params = ApiClient.buildCommonParams();
        params.put("keyword", keyword);
        params.put("client_id", clientId);
        params.put("scene_condition", scene);
        // The date argument is sent under created_at. Like the other fixed keys, it is put even
        // when null or empty.
        params.put("created_at", date);
        params.put("current_page", page);
        params.put("page_size", pageSize);
        params.put("sort_condition", sort);
        // TextUtils.isEmpty is true for both null and "", so in either case the saved-search key
        // is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(searchId)) {
            params.put("scene_search_condition", searchId);
        }
        FilterUtils.putFilterEntries(params, filterArray, false);

        App.getApp().getApiService()
                .getFollowLogList(params)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<FollowBean>>>>(context,false) {
                    @Override
                    public void handleError(Throwable throwable) {
                        callback.onError(throwable);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaseListEntity<List<FollowBean>>> data) {
                        callback.onFollowListLoaded(data.data);
                    }
                });
    }
}
