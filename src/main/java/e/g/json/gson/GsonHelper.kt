/*
 * Builds one shared Gson whose Int, Long, Double and String adapters accept loosely typed JSON,
 * and serializes and parses lists through it. StringTypeAdapter reads nullAsEmpty on every read,
 * so changing it takes effect at any time, unlike dateFormat.
 */
package e.g.json.gson

import com.google.gson.GsonBuilder
import e.g.json.gson.adapter.DoubleTypeAdapter
import e.g.json.gson.adapter.IntegerTypeAdapter
import e.g.json.gson.adapter.LongTypeAdapter
import e.g.json.gson.adapter.StringTypeAdapter

object GsonHelper {
  /**
   * Built once on first use, so dateFormat must be set before the first toJson or fromJsonList
   * call; later changes have no effect.
   */
  private val gsonLazy = lazy {
    // One adapter instance serves both the primitive and the boxed class of each type, so int and
    // Integer fields parse alike.
    val integerTypeAdapter = IntegerTypeAdapter()
    val longTypeAdapter = LongTypeAdapter()
    val doubleTypeAdapter = DoubleTypeAdapter()
    var gsonBuilder = GsonBuilder()
        .registerTypeAdapter(Int::class.javaPrimitiveType, integerTypeAdapter)
        .registerTypeAdapter(Int::class.javaObjectType, integerTypeAdapter)
        .registerTypeAdapter(Long::class.javaPrimitiveType, longTypeAdapter)
        .registerTypeAdapter(Long::class.javaObjectType, longTypeAdapter)
        .registerTypeAdapter(Double::class.javaPrimitiveType, doubleTypeAdapter)
        .registerTypeAdapter(Double::class.javaObjectType, doubleTypeAdapter)
        .registerTypeAdapter(String::class.java, StringTypeAdapter())

    // An empty dateFormat leaves Gson's default date handling in place.
    if (dateFormat.isNotEmpty()) gsonBuilder = gsonBuilder.setDateFormat(dateFormat)

    gsonBuilder.create()
  }
  private fun getGson() = gsonLazy.value

  var dateFormat = ""
  var nullAsEmpty = false

  fun toJson(any: Any?): String {
    return getGson().toJson(any)
  }

  @JvmStatic
  fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T> {
    // For null input Gson returns null, which becomes an empty list here.
    return getGson().fromJson(json, ListTypeImpl(clazz)) ?: ArrayList()
  }
}
