/*
 * Gson model of an announcement in a class stream. It keeps links, attachments and its creation
 * and scheduling times in private fields and exposes them only through StreamMessage's overridden
 * getters.
 */
package app.classroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StreamAnnouncement (
    @SerializedName("id") val id : String,
    @SerializedName("termId") val termId : String,
    @SerializedName("classId") val classId : String,
    @SerializedName("state") val state: String,
    @SerializedName("links") private val links: List<Any?>,
    @SerializedName("districtId") val districtId: String,
    @SerializedName("createdAt") private val createdAt: String,
    @SerializedName("scheduledAt") private val scheduledAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("deletedAt") val deletedAt: String,
    @SerializedName("attachments") private val attachments: List<Any?>,
    @SerializedName("body") val body: String,
    @SerializedName("googleClassroomId") val googleClassroomId: String
): StreamMessage() {
    /**
     * Hands out the deserialized list itself, not a copy.
     */
    override fun getAttachments(): List<Any?> {
        return attachments
    }

    override fun getCreatedAt(): String {
        return createdAt
    }

    override fun getLinks(): List<Any?> {
        return links
    }

    override fun getScheduledAt(): String {
        return scheduledAt
    }

}
