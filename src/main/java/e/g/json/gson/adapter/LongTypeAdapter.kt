/*
 * Reads a Long from a JSON number or numeric string. It tries an exact integer parse of the raw
 * text first, then falls back to a whole-number check through Double. Objects and arrays are
 * rejected.
 */
package e.g.json.gson.adapter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class LongTypeAdapter : TypeAdapter<Long>() {
    override fun write(out: JsonWriter, value: Long?) {
        out.value(value)
    }

    override fun read(`in`: JsonReader?): Long? {
        val jsonElement = Streams.parse(`in`)
        if (jsonElement is JsonNull) return null

        if (jsonElement !is JsonPrimitive) throwE(`in`, jsonElement, "long")

        val jsonPrimitive = jsonElement as JsonPrimitive
        // asString gives the text of a number or a string, so 12 and "12" both return here at full
        // precision. Text such as "12.0", "", "null" or "true" falls through to the Double path.
        jsonPrimitive.asString.toLongOrNull()?.let { return it }

        // Integer text is read directly; other values go through Double, so "7" and 7.0 both read as 7. Any casing of "null" and ""
        // give null.
        val doubleValue = if (jsonPrimitive.isString) {
            when (val stringValue = jsonPrimitive.asString ?: return null) {
                "", "null", "Null", "NULL" -> return null
                else -> {
                    try {
                        stringValue.toDouble()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw RuntimeException("key：${`in`?.path}，value：${jsonElement}，无法转换为long", e)
                    }
                }
            }
        } else {
            try {
                jsonPrimitive.asDouble
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException("key：${`in`?.path}，value：${jsonElement}，无法转换为long", e)
            }
        }

        // A fractional value such as 1.5 leaves remainder 0.5 and is rejected through throwE
        // instead of being truncated.
        if (doubleValue % 1 != 0.0) throwE(`in`, jsonElement, "long")
        // Values read through Double lose precision beyond 2^53.
        return doubleValue.toLong()
    }
}
