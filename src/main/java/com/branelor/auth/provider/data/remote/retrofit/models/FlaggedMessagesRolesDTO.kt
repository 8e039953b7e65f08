/*
 * Gson model of three per-role flags, keyed staff, student and guardian, nested inside the mobile
 * settings payload.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FlaggedMessagesRolesDTO(

    @SerializedName("staff")
    val staff: Boolean? = false,

    @SerializedName("student")
    val student: Boolean? = false,

    @SerializedName("guardian")
    val guardian: Boolean? = false
)
