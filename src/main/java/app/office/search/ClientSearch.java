/*
 * Searches public clients with paging, filters and date ranges, then sorts the response into three
 * outcomes for SearchCallback: a result list, a not-visible dialog description, or an error.
 * Unlike the other request helpers, it subscribes with plain lambdas, so it inspects the response
 * code itself instead of going through ApiSubscriber. Codes 3003 and 3004 each get a
 * NotVisibleDialogBean assembled from response fields and string resources. The code string is
 * passed along so the caller can tell the two dialogs apart.
 */
package app.office.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.NotVisibleDialogBean;
import com.mibetra.crm.bean.office.client.CommonClientBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.core.App;

import app.net.ApiClient;
import app.util.exception.ApiException;
import app.util.exception.ServerException;
import app.util3.NetworkTransformers;
import app.bootstrap.FilterUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ClientSearch {

    public interface SearchCallback {
        void onSuccess(BaseListEntity<List<CommonClientBean>> result);
        void onError(Throwable error);
        void onNotVisible(String code, NotVisibleDialogBean dialogBean);
    }

    public static void searchClients(Context context, String keyword, JSONArray filters,
                                    List<FilterVisitItem2Bean> dateFilter, String sortCondition,
                                    String sceneSearchCondition, int currentPage, String isOrg,
                                    SearchCallback callback) {
        Map<String, Object> params = ApiClient.buildCommonParams();
        FilterUtils.putDateRanges(params, dateFilter);
        FilterUtils.putFilterEntries(params, filters, true);
        // Date ranges and filter entries go in first and these fixed keys after them, so if a
        // filter produced the same key, the value put here would replace it.
        params.put("keyword", keyword);
        params.put("sort_type", sortCondition);
        params.put("current_page", currentPage);
        params.put("sea_id", sceneSearchCondition);
        // is_org is sent only when non-empty, whereas sceneSearchCondition is always sent as
        // sea_id, whatever its value.
        if (!TextUtils.isEmpty(isOrg)) {
            params.put("is_org", isOrg);
        }
        App.getApp().getApiService().getPublicClients(params)
                .compose(NetworkTransformers.applyNetworkCheck(context)).
        subscribe(baseEntity -> {
            if ("200".equals(baseEntity.code)) {
                callback.onSuccess(baseEntity.data);
            } else if ("3003".equals(baseEntity.code)) {
                // Client is not visible: build the highlighted title and description text
                SpannableStringBuilder spannableStringBuilder = null;
                // The builder stays null when both title and body are empty, and that null is
                // passed into the dialog bean. For example, title "Owner" and body "Moved" give
                // "Owner\nMoved" with the colour span on offsets 0 to 5, so the newline and body
                // stay uncoloured. With only a body, the text is the body alone with no span.
                if (!TextUtils.isEmpty(baseEntity.data.desc_title)
                        || !TextUtils.isEmpty(baseEntity.data.desc_body)) {
                    spannableStringBuilder = new SpannableStringBuilder(TextUtils.isEmpty(baseEntity.data.desc_title) ? "" : baseEntity.data.desc_title);
                    if (!TextUtils.isEmpty(baseEntity.data.desc_title)) {
                        spannableStringBuilder.append("\n");
                        ForegroundColorSpan titleColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_000d29_22));
                        spannableStringBuilder.setSpan(titleColorSpan, 0, baseEntity.data.desc_title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.append(TextUtils.isEmpty(baseEntity.data.desc_body) ? "" : baseEntity.data.desc_body);
                }

                NotVisibleDialogBean notVisibleDialogBean = new NotVisibleDialogBean(baseEntity.data.client_name, baseEntity.data.belong_name, baseEntity.data.desc, baseEntity.msg, context.getString(R.string.str_not_visible_transfer_1),
                        context.getString(R.string.btn_yes), "", spannableStringBuilder, "", context.getString(R.string.str_not_visible_cancel), "", "",
                        baseEntity.data.client_id);
                notVisibleDialogBean.setTitle(baseEntity.msg);
                callback.onNotVisible("3003", notVisibleDialogBean);
            } else if ("3004".equals(baseEntity.code)) {
                NotVisibleDialogBean notVisibleDialogBean = new NotVisibleDialogBean(baseEntity.data.client_name, baseEntity.data.belong_name, baseEntity.data.client_mobile, "", context.getString(R.string.str_not_visible_transfer_1),
                        context.getString(R.string.btn_yes), TextUtils.isEmpty(baseEntity.data.client_mobile) ? "" : context.getString(R.string.str_not_visible_add_auth), null, "", context.getString(R.string.str_not_visible_apply),
                        baseEntity.data.list_id, baseEntity.data.sea_id, baseEntity.data.client_id);
                notVisibleDialogBean.setTitle(baseEntity.msg);
                callback.onNotVisible("3004", notVisibleDialogBean);
            } else {
                // Any other code becomes an error carrying the server message: 1000 as an
                // ApiException, and every other code as a ServerException.
                if (baseEntity.code.equals("1000")) {
                    callback.onError(new ApiException(baseEntity.msg));
                } else {
                    callback.onError(new ServerException(baseEntity.msg));
                }
            }

        }, callback::onError);
    }
}
