/*
 * User object placed inside an update request body.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateUserData(
        @SerializedName("id") val userId: String? = "",
        @SerializedName("attributes") val attributes: UpdateUserDataAttributes
) {
    /**
     * As a body property it is not set by callers, so every instance serializes type as "users".
     */
    @SerializedName("type") val type: String = "users"
}
