// Stands in for the monitoring SDK's (Datadog, not served) value-to-JSON helper (toJsonElement): maps, lists,
// arrays, numbers, booleans, strings and JSON elements become Gson elements; anything else its string.
package app.json

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

object JsonConverter {
    @JvmStatic
    fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Char -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), toJsonElement(v)) } }
        is Iterable<*> -> JsonArray().apply { value.forEach { add(toJsonElement(it)) } }
        is Array<*> -> JsonArray().apply { value.forEach { add(toJsonElement(it)) } }
        else -> JsonPrimitive(value.toString())
    }
}
