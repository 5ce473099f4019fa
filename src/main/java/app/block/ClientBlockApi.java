/*
 * Loads one page of the client block list. loadClientBlocks fills ApiClient's common parameter map
 * with date ranges, filter entries, keyword, sort type, page and an optional is_org value, then
 * sends it to getBlackList through the network check. The list data goes to onClientBlocksLoaded
 * and any error goes to onError. Nothing is kept between calls.
 */
package app.block;

import android.content.Context;
import android.text.TextUtils;

import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.block.ClientBlockBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.core.App;

import app.bootstrap.FilterUtils;
import app.net.ApiClient;
import app.net.ApiSubscriber;
import app.util3.NetworkTransformers;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ClientBlockApi {

    public interface ClientBlockCallback {
        void onClientBlocksLoaded(BaseListEntity<List<ClientBlockBean>> data);
        void onError(Throwable e);
    }

    public static void loadClientBlocks(Context context, String keyword, JSONArray filterArr,
                                        List<FilterVisitItem2Bean> filterItems, String sortType,
                                        int page, String structuralAuditId,
                                        final ClientBlockCallback callback) {
        Map<String, Object> params = ApiClient.buildCommonParams();
        // Date ranges and filter entries go in first, so keyword, sort_type and current_page, set
        // afterwards, replace any value the helpers wrote under those keys. The true flag differs
        // from the false that ApprovalApi passes.
        FilterUtils.putDateRanges(params, filterItems);
        FilterUtils.putFilterEntries(params, filterArr, true);
        params.put("keyword", keyword);
        params.put("sort_type", sortType);
        params.put("current_page", page);
        // "is_org" is only sent when a value is given
        if (!TextUtils.isEmpty(structuralAuditId)) {
            params.put("is_org", structuralAuditId);
        }

        App.getApp().getApiService().getBlackList(params)
                .compose(NetworkTransformers.applyNetworkCheck(context))
                .subscribe(new ApiSubscriber<BaseEntity<BaseListEntity<List<ClientBlockBean>>>>(context, false) {
                    @Override
                    public void onSuccess(BaseEntity<BaseListEntity<List<ClientBlockBean>>> result) {
                        // Only the data field is forwarded, not the wrapping BaseEntity.
                        callback.onClientBlocksLoaded(result.data);
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }
}
