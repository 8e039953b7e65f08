/*
 * Gson model pairing one stream entry with its class name and the related ward.
 */
package app.classroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StreamDetails (
    @SerializedName("stream")val stream : StreamDomain,
    @SerializedName("className")val className : String,
    @SerializedName("ward")val ward : StreamWard
)
