/*
 * Static wrappers for the telephone screens: submitting chosen cities and keywords, loading
 * cities, configs and filter options, and querying call records page by page. Each method builds a
 * request, either from the stored token or from a parameter map, and applies
 * NetworkTransformers.applyNetworkCheck. It then subscribes with an ApiSubscriber that passes
 * response.data to one method of a small listener interface. TelephoneCityListener is shared by
 * the submit and city-load calls, so implementors must handle both success methods even when only
 * one request is used.
 */
package office.telephone;

import android.content.Context;
import android.text.TextUtils;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.filter.FilterTimeBean;
import com.mibetra.crm.bean.office.telephone.TelephoneBean;
import com.mibetra.crm.bean.office.telephone.TelephoneCityBean;
import com.mibetra.crm.bean.office.telephone.TelephoneConfigBean;
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean;
import com.mibetra.crm.core.App;

import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;
import app.bootstrap.FilterUtils;
import app.bootstrap.UserPrefs;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class TelephoneRequest {
    /**
     * Submits the chosen city numbers and keywords as JSON arrays. Success is reported through onSubmitted only,
     * never through onCitiesLoaded.
     */
    public static void submitTelephoneData(Context context, String cityJson, String keywordJson, TelephoneCityListener callback) {
        App.getApp().getApiService().addKeyword(UserPrefs.getToken(App.getApp()), cityJson, keywordJson).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<Object>>(context, true, "正在提交，请稍等...") {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<Object> response) {
                callback.onSubmitted(response.data);
            }
        });
    }

    /**
     * Success goes to onCitiesLoaded only; onSubmitted is not called from this request.
     */
    public static void loadTelephoneCities(Context context, TelephoneCityListener callback) {
        App.getApp().getApiService().getCallCities(UserPrefs.getToken(App.getApp())).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<List<TelephoneCityBean>>>(context, true) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<List<TelephoneCityBean>> response) {
                callback.onCitiesLoaded(response.data);
            }
        });
    }

    public static void queryTelephoneRecords(Context context, int page, String keyword, String sceneId, String sortType, String createdAt, JSONArray officeFilterIds, String sceneSearchCondition, FilterTimeBean spendTimeFilter, TelephoneListListener callback) {
        // Starts from the shared common parameters and adds this query's fields on top.
        Map<String, Object> params = ApiClient.buildCommonParams();
        params.put("sort_type", sortType);
        // The key is sent exactly as spelled here and must match the server's name.
        params.put("scence_id", sceneId);
        params.put("keyword", keyword);
        // The page number is sent under "current_page".
        params.put("current_page", page);
        params.put("created_at", createdAt);
        // The range is sent only when both ends are non-zero. For example, start 30 and end 120
        // sends "30" and "120", while start 0 and end 120 sends neither.
        if (spendTimeFilter != null && spendTimeFilter.getStart() != 0 && spendTimeFilter.getEnd() != 0) {
            params.put("spend_time_num_start", String.valueOf(spendTimeFilter.getStart()));
            params.put("spend_time_num_end", String.valueOf(spendTimeFilter.getEnd()));
        }
        // An empty or null condition is left out instead of being sent blank.
        if (!TextUtils.isEmpty(sceneSearchCondition)) {
            params.put("scene_search_condition", sceneSearchCondition);
        }
        // Adds the office filter entries to the same map, with the boolean argument false, before
        // the request is built.
        FilterUtils.putFilterEntries(params, officeFilterIds, false);
        App.getApp().getApiService().getCallRecords(params).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<TelephoneBean>>>>(context, false) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<BaseListEntity<List<TelephoneBean>>> response) {
                callback.onSuccess(response.data);
            }
        });
    }

    /**
     * Uses ApiSubscriber with false, as the call-record query does.
     */
    public static void loadTelephoneConfigs(Context context, TelephoneConfigListener callback) {
        App.getApp().getApiService().getCallConfigs(UserPrefs.getToken(App.getApp())).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<List<TelephoneConfigBean>>>(context, false) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<List<TelephoneConfigBean>> response) {
                callback.onConfigsLoaded(response.data);
            }
        });
    }

    public static void loadVisitFilter(Context context, FilterVisitListener callback) {
        App.getApp().getApiService().getCallRecordCondition(UserPrefs.getToken(App.getApp())).compose(NetworkTransformers.applyNetworkCheck(context)).subscribe(new ApiSubscriber<BaseEntity<NewFilterVisitBean>>(context, false) {
            @Override
            public void handleError(Throwable error) {
                callback.onError(error);
            }

            @Override
            public void onSuccess(BaseEntity<NewFilterVisitBean> response) {
                callback.onFilterLoaded(response.data);
            }
        });
    }

    /**
     * Each request calls only one of these methods: submit uses onSubmitted, city loading uses
     * onCitiesLoaded, and both use onError.
     */
    public interface TelephoneCityListener {
        void onSubmitted(Object result);

        void onCitiesLoaded(List<TelephoneCityBean> cities);

        void onError(Throwable error);
    }

    /**
     * Receives the whole page entity, not just its list.
     */
    public interface TelephoneListListener {
        void onSuccess(BaseListEntity<List<TelephoneBean>> response);

        void onError(Throwable error);
    }

    public interface TelephoneConfigListener {
        void onConfigsLoaded(List<TelephoneConfigBean> configs);

        void onError(Throwable error);
    }

    /**
     * Carries the same NewFilterVisitBean type as WorkbenchRequest's VisitFilterListener but is a
     * separate interface.
     */
    public interface FilterVisitListener {
        void onFilterLoaded(NewFilterVisitBean data);

        void onError(Throwable error);
    }
}
