/*
 * Decodes JSON text into lists of strings, message entities or attachment entities with Gson. Any
 * exception while parsing yields an empty list instead.
 */
package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import app.chat.entity.MessageEntity
import app.chat.entity.AttachmentEntity

internal class GsonListParser(kind: Int) {
    private val gson = when (kind) {
        1 -> Gson()
        else -> Gson()
    }

    fun parseStringList(value: String) = try {
        // An anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise drop before Gson sees it.
        val listType: Type = object : TypeToken<List<String>>() {}.type
        // A null result from fromJson makes !! throw, and the catch turns that into an empty list.
        gson.fromJson<List<String>>(value, listType)!!
    } catch (e: Exception) {
        emptyList()
    }

    fun parseItemList(json: String) = try {
        val listType: Type = object : TypeToken<List<MessageEntity>>() {}.type
        gson.fromJson<List<MessageEntity>>(json, listType)!!
    } catch (e: Exception) {
        emptyList()
    }

    /** A message's attachments, stored as a JSON list. */
    fun parseAttachments(json: String) = try {
        val listType: Type = object : TypeToken<List<AttachmentEntity>>() {}.type
        gson.fromJson<List<AttachmentEntity>>(json, listType)!!
    } catch (e: Exception) {
        emptyList()
    }
}
