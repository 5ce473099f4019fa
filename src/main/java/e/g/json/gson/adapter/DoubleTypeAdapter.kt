/*
 * Reads a Double from a JSON number or numeric string. JSON null, empty text and lowercase "null"
 * text become null, and objects and arrays are rejected.
 */
package e.g.json.gson.adapter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<Double>() {
    override fun write(out: JsonWriter, value: Double?) {
        out.value(value)
    }

    override fun read(`in`: JsonReader?): Double? {
        val jsonElement = Streams.parse(`in`)
        if (jsonElement is JsonNull) return null

        // throwE returns Nothing, so the cast below cannot fail.
        if (jsonElement !is JsonPrimitive) throwE(`in`, jsonElement, "Double")

        val jsonPrimitive = jsonElement as JsonPrimitive
        if (jsonPrimitive.isString) {
            val stValue = jsonPrimitive.asString
            // Only lowercase "null" counts as absent here, whereas the Int and Long adapters also
            // accept "Null" and "NULL".
            if (stValue.isEmpty() || stValue == "null") return null
            return try {
                stValue.toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException("key：${`in`?.path}，value：${jsonElement}，无法转换为Double", e)
            }
        }
        // A JSON boolean reaches this point and fails in asDouble, which surfaces as the
        // RuntimeException carrying the reader path.
        return try {
            jsonPrimitive.asDouble
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("key：${`in`?.path}，value：${jsonElement}，无法转换为Double", e)
        }
    }
}
