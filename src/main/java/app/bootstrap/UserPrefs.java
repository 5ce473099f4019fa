/*
 * Keeps the signed-in user's data, version bookkeeping and a saved location in the private
 * preferences file "userInfo". Plain fields are stored as strings and booleans. Lists and nested
 * objects are serialized to JSON with the app's Gson and read back through getList and getObject,
 * which first use isJson to check that the stored text at least looks like a JSON object or array.
 * saveUser and getUser are the matching write and read for a whole User.
 */
package app.bootstrap;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mibetra.crm.bean.login.OrgNameBean;
import com.mibetra.crm.bean.login.SourceWorkBean;
import com.mibetra.crm.bean.login.User;
import com.mibetra.crm.core.App;

import java.util.ArrayList;
import java.util.List;

public class UserPrefs {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /**
     * Fields never saved come back as "" or false, lists as empty lists and source as null; the
     * User itself is never null.
     */
    public static User getUser(Context context) {
        SharedPreferences sp = getPrefs(context);
        User user = new User();
        user.user_id = sp.getString("user_id", "");
        user.org = getList(context,"org_name", OrgNameBean.class);
        user.user_name = sp.getString("user_name", "");
        user.user_mobile = sp.getString("user_mobile", "");
        user.user_img = sp.getString("user_img", "");
        user.source = getObject(context,"source", SourceWorkBean.class);
        user.source_data = getList(context, "source_data", SourceWorkBean.class);
        user.token = sp.getString("token", "");
        user.can_change = sp.getBoolean("can_change", false);
        user.city_name = sp.getString("city_name", "");
        user.uuid = sp.getString("uuid", "");
        return user;
    }
    public static void saveUser(Context context, User user, boolean clearAll) {
        // Without clearAll, keys for empty fields are left alone, so an empty value never erases
        // one saved earlier. can_change is the only field written every time.
        if (clearAll) clearAll(context);
        SharedPreferences.Editor editor = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
        if (!TextUtils.isEmpty(user.user_id)) editor.putString("user_id", user.user_id);
        if (!TextUtils.isEmpty(user.user_name)) editor.putString("user_name", user.user_name);
        // Lists and objects go through their own editors and are applied separately from this
        // editor's apply below.
        if (user.org != null) putList(context,"org_name", user.org);
        if (!TextUtils.isEmpty(user.user_mobile)) editor.putString("user_mobile", user.user_mobile);
        if (!TextUtils.isEmpty(user.user_img)) editor.putString("user_img", user.user_img);
        if (user.source != null) putObject(context,"source", user.source);
        if (!EmptyUtils.isListEmpty(user.source_data)) putList(context, "source_data", user.source_data);
        if (!TextUtils.isEmpty(user.token)) editor.putString("token", user.token);
        if (!TextUtils.isEmpty(user.city_name)) editor.putString("city_name", user.city_name);
        if (!TextUtils.isEmpty(user.uuid)) editor.putString("uuid", user.uuid);
        editor.putBoolean("can_change", user.can_change);
        editor.apply();
    }

    /**
     * True when nothing is stored or the text looks like JSON, and false only for a non-empty
     * value that does not. For example, "" gives true, "[{...}]" true and "abc" false.
     */
    public static boolean hasOrgName(Context context) {
        SharedPreferences sp = getPrefs(context);
        String json = sp.getString("org_name","");
        if(!StringUtils.isEmpty(json)){
            return isJson(json);
        }
        return true;
    }

    public static <T> void putList(Context context, String key, List<T> data) {
        // A null or empty list writes nothing, so the key keeps whatever it held before.
        if (EmptyUtils.isListEmpty(data)) {
            return;
        }

        SharedPreferences.Editor editor = getPrefs(context).edit();
        // The first element's class decides how every element is added: boxed primitives and
        // String become JSON primitives, and anything else becomes a Gson tree. In the primitive
        // branches, a later element of another type throws ClassCastException; the catch prints it
        // and nothing is stored.
        String dataType = data.get(0).getClass().getSimpleName();
        JsonArray jsonArray = new JsonArray();
        try {
            switch (dataType) {
                case "Boolean":
                    for (int i = 0; i < data.size(); i++) jsonArray.add((Boolean) data.get(i));
                    break;
                case "Long":
                    for (int i = 0; i < data.size(); i++) jsonArray.add((Long) data.get(i));
                    break;
                case "Float":
                    for (int i = 0; i < data.size(); i++) jsonArray.add((Float) data.get(i));
                    break;
                case "String":
                    for (int i = 0; i < data.size(); i++) jsonArray.add((String) data.get(i));
                    break;
                case "Integer":
                    for (int i = 0; i < data.size(); i++) jsonArray.add((Integer) data.get(i));
                    break;
                default:
                    Gson gson = App.getApp().getGson();
                    for (int i = 0; i < data.size(); i++) {
                        jsonArray.add(gson.toJsonTree(data.get(i)));
                    }
            }
            editor.putString(key, jsonArray.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static <T> void putObject(Context context,String key, T data) {
        // Gson writes a null data as the text "null", which getObject later rejects through isJson
        // and returns as null.
        getPrefs(context).edit().putString(key,App.getApp().getGson().toJson(data)).apply();
    }

    public static <T> List<T> getList(Context context,String key, Class<T> classz) {
        SharedPreferences sp = getPrefs(context);
        List<T> datas = new ArrayList<T>();
        String json = sp.getString(key, "");
        // A missing value, or one isJson rejects, gives an empty list, never null. Otherwise the
        // text is parsed as a JSON array and each element is converted to classz.
        if (!StringUtils.isEmpty(json)) {
            if (isJson(json)) {
                JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                for (JsonElement elem : array) {
                    datas.add(App.getApp().getGson().fromJson(elem, classz));
                }
            }
        }
        return datas;
    }
    public static <T> T getObject(Context context,String key, Class<T> classz) {
        String json = getPrefs(context).getString(key,"");
        // Returns null when nothing is stored or the text fails isJson.
        if (!StringUtils.isEmpty(json)) {
            if (isJson(json)) {
                return App.getApp().getGson().fromJson(json, classz);
            }
        }
        return null;
    }


    public static void clearAll(Context context) {
        // Wipes every key in the file, not just user fields: token, version records and location
        // go too.
        getPrefs(context).edit().clear().apply();
    }
    public static void clearToken(Context context){
        // Keeps the rest of the user data; only the token is blanked.
        getPrefs(context).edit().putString("token","").apply();
    }
    public static void setVersionApkName(Context context,String name) {
        getPrefs(context).edit().putString("version_apk_name", name).apply();
    }
    public static void setVersionName(Context context,String name) {
        getPrefs(context).edit().putString("version_name", name).apply();
    }
    public static String getVersionName(Context context) {
        return getPrefs(context).getString("version_name", "");
    }
    public static String getVersionApkName(Context context) {
        return getPrefs(context).getString("version_apk_name", "");
    }

    public static String getToken(Context context){
        SharedPreferences sp = getPrefs(context);
        User user = new User();
        // The throwaway User is only assigned to; the result is the stored token, or "" when none
        // is stored.
        return user.token = sp.getString("token", "");
    }

    public static void saveLocation(Context context,double latitude,double longitude) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // Coordinates are stored as decimal strings. Each apply commits the edits made on this
        // editor so far.
        editor.putString("latitude",String.valueOf(latitude)).apply();
        editor.putString("longitude",String.valueOf(longitude)).apply();
    }

    /**
     * The account last saved by saveUser, i.e. the user's mobile number; "" when none is saved.
     */
    public static String getAccount(Context context){
        return getPrefs(context).getString("user_mobile","");
    }

    public static String getUserName(Context context){
        return getPrefs(context).getString("user_name","");
    }

    public static boolean isJson(String json) {
        // Only the trimmed first and last characters are checked, so " {a} " is accepted and "[1"
        // is not; the content in between is not validated.
        json = json.trim();
        if ((json.startsWith("{") && json.endsWith("}"))
                || (json.startsWith("[") && json.endsWith("]"))) {
            return true;
        }
        return false;
    }

}
