/*
 * Gson model for one stream entry: its type, poster, class, district and term identifiers,
 * instructions, and whether the current user has seen it.
 */
package app.classroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StreamDomain(
    @SerializedName("id") val id : String,
    @SerializedName("type")val type : StreamType,
    @SerializedName("message") val message : Any, // a StreamAnnouncement or a StreamAssignment

    @SerializedName("streamObjectId") val streamObjectId: String,
    @SerializedName("classId") val classId: String,
    @SerializedName("districtId") val districtId: String,
    @SerializedName("postedBy") val postedBy: PostedBy,
    @SerializedName("term") val term: String,
    @SerializedName("instructions") val instructions : String,
    @SerializedName("seenByCurrentUser") val seenByCurrentUser: Boolean

)
