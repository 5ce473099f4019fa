/*
 * Throws a RuntimeException naming the reader path, the value and the target type. Its Nothing
 * return makes code after a call unreachable.
 */
package e.g.json.gson.adapter

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader

fun <T> TypeAdapter<T>.throwE(reader: JsonReader?, element: JsonElement?, typeName: String): Nothing {
    throw RuntimeException("key：${reader?.path}，value：${element}，无法转换为$typeName")
}
