/*
 * Gson request body registering a device token with a client id and notification provider.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecordDeviceRequestBodyDTO(
    @SerializedName("device_token") val token: String,
    @SerializedName("client_id") val clientId: Int,
    @SerializedName("notification_provider") val notificationProvider: String,
) {
    /**
     * Declared outside the constructor, so every instance sends this fixed value and equals
     * ignores it.
     */
    @SerializedName("application")
    val application: String = "school_app_android"
}
