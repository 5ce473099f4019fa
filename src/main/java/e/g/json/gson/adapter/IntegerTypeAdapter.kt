/*
 * Reads an Int from a JSON number or numeric string by going through Double and accepting only
 * whole values. JSON null, empty text and "null" in three casings yield null.
 */
package e.g.json.gson.adapter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class IntegerTypeAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(`in`: JsonReader?): Int? {
        val jsonElement = Streams.parse(`in`)
        if (jsonElement is JsonNull) return null

        if (jsonElement !is JsonPrimitive) throwE(`in`, jsonElement, "int")

        val jsonPrimitive = jsonElement as JsonPrimitive

        // Parsing via Double makes "3", "3.0" and 3e0 all yield 3, while "3.5" fails the
        // whole-number check below.
        val doubleValue = if (jsonPrimitive.isString) {
            when (val stringValue = jsonPrimitive.asString ?: return null) {
                "", "null", "Null", "NULL" -> return null
                else -> {
                    try {
                        stringValue.toDouble()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw RuntimeException("key：${`in`?.path}，value：${jsonElement}，无法转换为int", e)
                    }
                }
            }
        } else {
            try {
                jsonPrimitive.asDouble
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException("key：${`in`?.path}，value：${jsonElement}，无法转换为int", e)
            }
        }

        // A nonzero remainder means a fraction, e.g. 2.5 % 1 = 0.5, so the value is rejected
        // rather than truncated.
        if (doubleValue % 1 != 0.0) throwE(`in`, jsonElement, "int")
        // toInt clamps whole values outside the Int range, e.g. 3000000000.0 becomes 2147483647.
        return doubleValue.toInt()
    }
}
