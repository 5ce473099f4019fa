/*
 * Loads one page of visit records for the list and search screens and passes the result to a
 * Callback. One parameter map is built from the common parameters plus keyword, client, scene,
 * creation-date range, page and sort. The scene search condition is added only when present, and
 * the filter entries from a JSON array are merged in. The map is sent through the network-check
 * transformer and an ApiSubscriber, which forwards either the inner list entity or the error.
 */
package app.lib.core.presenter.office.visit;

import android.content.Context;
import android.text.TextUtils;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.visit.VisitBean;
import com.mibetra.crm.core.App;

import app.bootstrap.FilterUtils;
import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 拜访记录列表
 */
public class VisitRecordPresenter {

    public interface Callback {
        void onLoadSuccess(BaseListEntity<List<VisitBean>> data);

        void onLoadError(Throwable error);
    }

    /**
     * keyword 是搜索页的关键字，sort 是排序条件的 id，date 是创建时间段的 JSON。
     */
    public static void loadVisitRecords(Context context, String keyword, String scene, String sort, int page,
                                        JSONArray filterArray, String date, String clientId, String searchCondition,
                                        final Callback callback) {
        Map<String, Object> params = ApiClient.buildCommonParams();
        params.put("keyword", keyword);
        params.put("client_id", clientId);
        params.put("scene_condition", scene);
        params.put("created_at", date);
        params.put("current_page", page);
        // The page size is fixed at 10; the caller only chooses the page number.
        params.put("page_size", 10);
        params.put("sort_condition", sort);
        // Unlike the fields above, which are put even when empty, this one is sent only when it
        // has text.
        if (!TextUtils.isEmpty(searchCondition)) {
            params.put("scene_search_condition", searchCondition);
        }
        // Filter entries go in after the fixed fields; FilterUtils decides how each array entry
        // becomes a key.
        FilterUtils.putFilterEntries(params, filterArray, false);

        App.getApp().getApiService().getVisitList(params)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<VisitBean>>>>(context, false) {
                    @Override
                    public void onSuccess(BaseEntity<BaseListEntity<List<VisitBean>>> data) {
                        // Only the inner list entity reaches the callback; the outer response
                        // wrapper is dropped.
                        callback.onLoadSuccess(data.data);
                    }

                    @Override
                    public void handleError(Throwable t) {
                        callback.onLoadError(t);
                    }
                });
    }
}
