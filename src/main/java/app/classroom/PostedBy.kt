/*
 * Gson model for the staff author of a stream post, each field read from the same-named JSON key.
 */
package app.classroom

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostedBy(
    @SerializedName("firstName") val firstName : String,
    @SerializedName("lastName") val lastName : String,
    @SerializedName("staffId") val staffId : String,
    @SerializedName("avatarUrl") val avatarUrl : String,
)
