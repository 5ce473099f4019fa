/*
 * Wraps the default MMKV instance as a key-value store, and init must run with the Application
 * before any read or write. Primitives and text are stored natively and other objects as Gson
 * JSON, while lists are read back through a memory cache that put clears for its key.
 */
package app.storage.cache

import android.app.Application
import com.tencent.mmkv.MMKV
import e.g.json.gson.GsonHelper
import java.util.concurrent.ConcurrentHashMap

object MmkvStore {

    /**
     * Holds decoded lists by key so getList skips JSON parsing; only put removes entries.
     */
    private val memoryCache = ConcurrentHashMap<String, Any>()


    @JvmStatic
    fun init(context: Application) {
        MMKV.initialize(context)
    }

    @JvmStatic
    fun <T> put(key: String, value: T) {
        // A null value deletes the key instead of storing anything.
        if (value == null) {
            getMmkv().remove(key)
        } else {
            when (value) {
                is Boolean -> getMmkv().putBoolean(key, value)
                is Int -> getMmkv().putInt(key, value)
                is Long -> getMmkv().putLong(key, value)
                is Float -> getMmkv().putFloat(key, value)
                is CharSequence -> getMmkv().putString(key, value.toString())
                is Map<*, *> -> throw RuntimeException("目前设计暂不支持map")
                //List，以及其他复杂的类，包括list，将其转化为json字符串存到mmkv
                else -> getMmkv().putString(key, GsonHelper.toJson(value))
            }
        }
        //更新缓存
        memoryCache.remove(key)
    }

    @JvmStatic
    fun getString(key: String, def: String): String {
        // A null from MMKV becomes an empty string rather than def.
        return getMmkv().getString(key, def) ?: ""
    }


    @JvmStatic
    fun <T> getList(key: String, cls: Class<T>): List<T> {
        val obj = memoryCache[key]

        if (obj != null) {
            // A fresh copy is returned so changes by the caller do not alter the cached list.
            return ArrayList((obj as List<T>?)!!)
        }

        val valueString = getMmkv().getString(key, null)
        // Only values that look like JSON arrays are parsed; anything else yields a new empty
        // list.
        if (valueString != null && valueString.startsWith("[")) {
            val list: List<T> = GsonHelper.fromJsonList(valueString, cls)
            memoryCache[key] = list as Any
            return ArrayList(list)
        }

        return ArrayList()
    }

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean {
        return getMmkv().getBoolean(key, def)
    }

    @JvmStatic
    fun getLong(key: String, def: Long): Long {
        return getMmkv().getLong(key, def)
    }

    fun getMmkv(): MMKV = MMKV.defaultMMKV()!!
}
