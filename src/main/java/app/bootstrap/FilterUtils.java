/*
 * Moves filter selections between server items, Gson beans, org.json arrays and request
 * parameters. convertFilters turns server items into date-range or single-value beans, with
 * nothing selected. groupById, clearSelection and syncSelection work on those beans by id and by
 * name. toFilterJson, putDateRanges and putFilterEntries flatten the choices into keys and values,
 * where each element of filterLists carries FILTER_KEY and either FILTER_VALUE or FILTER_ARRAY.
 * The remaining helpers read the app version, format money, fill TextViews and start activities
 * without throwing.
 */
package app.bootstrap;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mibetra.crm.bean.office.filter.FilterBean;
import com.mibetra.crm.bean.office.filter.FilterDateBean;
import com.mibetra.crm.bean.office.filter.FilterItemTBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;
import com.mibetra.crm.core.App;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 过滤条件的辅助工具类。
 */
public class FilterUtils {
    /**
     * 把当前选中的过滤条件转换为Json字符串。
     *
     * @param filterLists 过滤条件列表。
     * @param timeLists   时间段的过滤条件列表。
     * @return Json字符串
     */
    public static String toFilterJson(JSONArray filterLists, List<FilterVisitItem2Bean> timeLists) {
        // Each date filter is stored under its bean id as a nested JSON string, such as
        // {"created_at_beg":…,"created_at_end":…}. Filter entries are added afterwards, so an
        // entry with the same key overwrites a date filter. If a JSONException occurs, the object
        // built so far is returned.
        JSONObject obj = new JSONObject();
        try {
            if (timeLists != null) {
                for (FilterVisitItem2Bean bean : timeLists) {
                    FilterDateBean data = bean.data;
                    JSONObject j = new JSONObject();
                    j.put("created_at_beg", data.created_at_beg);
                    j.put("created_at_end", data.created_at_end);
                    obj.put(bean.getId(), j.toString());
                }
            }

            if (filterLists != null) {
                for (int i = 0; i < filterLists.length(); i++) {
                    obj.put(filterLists.getJSONObject(i).getString("FILTER_KEY"), filterLists.getJSONObject(i).getString("FILTER_VALUE"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * 取本地应用程序的版本号。
     */
    public static String getVersionName(Context context) {
        // Returns "" if the package cannot be found.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 根据id对数据进项分组
     */
    public static Map<String, List<FilterVisitItem1Bean>> groupById(List<FilterVisitItem1Bean> datas) throws Exception {
        // Beans with equal ids end up in one list, in their input order. A null list, or a failure
        // part-way, is caught here and returns whatever map has been built, which may be empty.
        Map<String, List<FilterVisitItem1Bean>> dataMap = new HashMap<>();
        try {
            for (FilterVisitItem1Bean data : datas) {
                if (dataMap.containsKey(data.getId()))
                    dataMap.get(data.getId()).add(data);
                else {
                    List<FilterVisitItem1Bean> tempList = new ArrayList<>();
                    tempList.add(data);
                    dataMap.put(data.getId(), tempList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataMap;
    }

    public static List<FilterVisitItemBean> convertFilters(List<FilterItemTBean<JsonElement>> lsFilters, String id) {
        // Returns null, not an empty list, when lsFilters is null.
        List<FilterVisitItemBean> list = null;
        if (lsFilters != null) {
            list = new ArrayList<>();
            Gson gson = App.getApp().getGson();
            for (int i = 0; i < lsFilters.size(); i++) {
                FilterItemTBean<JsonElement> filter = lsFilters.get(i);
                // 日期
                if (filter.getData().toString().contains("created_at_beg")) {
                    FilterDateBean dateBean = gson.fromJson(filter.getData().toString(), FilterDateBean.class);
                    list.add(new FilterVisitItem2Bean(id, filter.getName(), false, dateBean));
                } else {
                    String value = ((JsonPrimitive) filter.getData()).getAsString();
                    FilterVisitItem1Bean item = new FilterVisitItem1Bean(id, filter.getName(), false, value);
                    if (filter.getBetween() != null)
                        item.setBetween(filter.getBetween());
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 堆数据的select状态置为False
     */
    public static void clearSelection(List<FilterVisitItem1Bean> list) {
        // A null list throws NullPointerException.
        for (FilterVisitItem1Bean item : list) {
            item.setSelect(false);
        }
    }

    /**
     * 按名称把 alBuildingFilter 中条目的选中状态同步到 serialItemFilters1。
     */
    public static void syncSelection(List<FilterVisitItem1Bean> serialItemFilters1, List<FilterBean> alBuildingFilter) {
        // Compares every item of every group with every cached item by name. Each cache entry with
        // a matching name takes the state of that item, and a later match overwrites an earlier
        // one.
        for (int i = 0; i < alBuildingFilter.size(); i++) {
            for (int j = 0; j < alBuildingFilter.get(i).list.size(); j++) {
                FilterVisitItemBean data = alBuildingFilter.get(i).list.get(j);
                for (int k = 0; k < serialItemFilters1.size(); k++) {
                    FilterVisitItemBean cache = serialItemFilters1.get(k);
                    if (data.getName().equals(cache.getName())) {
                        cache.setSelect(data.isSelect());
                    }
                }
            }
        }
    }

    /**
     * 格式化金额，保留两位小数；大于1000时使用千分位分隔。
     */
    public static String formatMoney(String money) {
        if (StringUtils.isEmpty(money)) {
            return "0.00";
        }
        try {
            // Values up to 1000 use " ##0.00", which adds a leading space: "5" gives " 5.00".
            // Larger values get grouping: "1234.5" gives "1,234.50". Separators follow the default
            // locale, and an unparsable string returns "".
            double number = Double.parseDouble(money);
            return number <= 1000
                    ? new DecimalFormat(" ##0.00").format(number) :
                    new DecimalFormat("#,###.00").format(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Writes the same nested date JSON as toFilterJson into the caller's map, keyed by bean id. A
     * failure skips only that entry.
     */
    public static void putDateRanges(Map params, List<FilterVisitItem2Bean> serialFilters) {
        if (serialFilters != null && serialFilters.size() > 0) {
            for (int i = 0; i < serialFilters.size(); i++) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("created_at_beg", serialFilters.get(i).data.created_at_beg);
                    obj.put("created_at_end", serialFilters.get(i).data.created_at_end);
                    params.put(serialFilters.get(i).getId(), obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With multiply set, the value is the FILTER_ARRAY array written out as a JSON string;
     * otherwise it is FILTER_VALUE. An element that lacks the needed key is skipped.
     */
    public static void putFilterEntries(Map params, JSONArray filterLists, boolean multiply) {
        if (filterLists != null) {
            for (int i = 0; i < filterLists.length(); i++) {
                try {
                    String key = filterLists.getJSONObject(i).getString("FILTER_KEY");
                    if (multiply)
                        params.put(key, filterLists.getJSONObject(i).getJSONArray("FILTER_ARRAY").toString());
                    else
                        params.put(key, filterLists.getJSONObject(i).getString("FILTER_VALUE"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setTitleWithCount(TextView textView, String text, int count, int truncate) {
        if (text != null) {
            StringBuilder sb = new StringBuilder();
            textView.setVisibility(View.VISIBLE);
            // Keeps truncate characters and then adds an ellipsis and the count. For example,
            // "Customers" with count 5 and truncate 4 gives "Cust…(5)". Null text hides the view
            // instead.
            String result = text.length() > truncate ? text.substring(0, truncate) + "…" : text;
            textView.setText(sb.append(result).append("(").append(count).append(")").toString());
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setTruncatedText(TextView textView, String text, int truncate) {
        if (text != null) {
            StringBuffer sb = new StringBuffer();
            textView.setVisibility(View.VISIBLE);
            if (text.length() > truncate) {
                // Keeps truncate minus 2 characters, so "Customers" with truncate 4 gives "Cu…". A
                // truncate below 2 throws when the text is longer than truncate.
                textView.setText(sb.append(text.substring(0, truncate - 2)).append("…").toString());
            } else {
                textView.setText(text);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setPlainText(TextView textView, String text) {
        // Joining with "" makes a null text display as "null".
        textView.setText("" + text);
    }

    public static void startActivitySafely(Context context, Intent intent) {
        // Any exception, such as no activity matching the intent, is swallowed and nothing is
        // shown.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
