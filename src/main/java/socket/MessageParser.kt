/*
 * Parses a socket JSON string into a Message. The type is matched by name against MessageType.all,
 * and the identifier and body are then read. A PING without a body gets a random UUID as its body.
 */
package socket

import com.branelor.api.provider.socket.models.Message
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID

object MessageParser {

    fun parse(jsonString: String): Message? {
        // If Gson produces null or a non-object, the whole parse returns null.
        val jsonObject = Gson().fromJson(jsonString, JsonObject::class.java) as? JsonObject
        return jsonObject?.let { json ->
            val typeElement = json.get("type")
            val messageType = typeElement?.let { element ->
                val typeNameString = element.asString
                // The first type whose names contain the string wins. An unknown name or a missing
                // type field falls back to MESSAGE.
                MessageType.all.firstOrNull {
                    typeNameString in it.names
                }
            } ?: MessageType.MESSAGE

            val identifier = if (json.has("identifier")) {
                json.get("identifier")?.asString ?: ""
            } else {
                ""
            }

            // "message" takes precedence over "payload" when both are present.
            val messageElement = when {
                json.has("message") -> json.get("message")
                json.has("payload") -> json.get("payload")
                else -> null
            }
            val message = if (messageType == MessageType.PING && messageElement?.toString().isNullOrEmpty()) {
                UUID.randomUUID().toString()
            } else {
                // toString keeps the element as JSON text, so a string body keeps its quotes.
                messageElement?.toString() ?: ""
            }

            Message(messageType, identifier, message)
        }
    }
}
