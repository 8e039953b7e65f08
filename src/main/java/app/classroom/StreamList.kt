/*
 * Gson model for one page of stream entries, with tokens for adjacent pages plus total page and
 * item counts.
 */
package app.classroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StreamList(
    @SerializedName("data") val streamList : List<StreamDomain>,
    @SerializedName("nextPageToken") val nextPageToken : String,
    @SerializedName("previousToken")  val previousToken : String,
    @SerializedName("totalPages") val totalPages : Int,
    @SerializedName("totalCount") val totalCount : Int
)
