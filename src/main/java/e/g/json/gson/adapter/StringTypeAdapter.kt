/*
 * Reads any JSON value as a String. Primitives give their text and objects and arrays give their
 * serialized JSON. JSON null gives "" or null, depending on GsonHelper.nullAsEmpty.
 */
package e.g.json.gson.adapter

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import e.g.json.gson.GsonHelper

class StringTypeAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(`in`: JsonReader?): String? {
        val jsonElement = Streams.parse(`in`)
        return when (jsonElement) {
            is JsonNull -> if (GsonHelper.nullAsEmpty) "" else null
            is JsonPrimitive -> jsonElement.asString
            else -> {
                if (jsonElement !is JsonObject && jsonElement !is JsonArray) {
                    throwE(`in`, jsonElement, "String")
                }
                // Objects and arrays keep their JSON text, e.g. {"a":1} reads as the string
                // {"a":1}.
                jsonElement.toString()
            }
        }
    }
}
