/*
 * Gson model of mobile feature switches and limits, nesting the per-role flagged-message flags.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep false or null.
 */
@Keep
data class MobileSettingsDTO(

    @SerializedName("rooms_enabled")
    val roomsEnabled: Boolean? = false,

    @SerializedName("media_enabled")
    val mediaEnabled: Boolean? = false,

    @SerializedName("flagged_messages")
    val flaggedMessages: Boolean? = false,

    @SerializedName("flagged_messages_for_roles")
    val flaggedMessagesRole: FlaggedMessagesRolesDTO? = null,

    @SerializedName("chat_max_participants")
    val chatMaxParticipants: Int? = null,

    @SerializedName("enabled_behavior")
    val enabledBehavior: Boolean? = false,

    @SerializedName("forms_enabled")
    val formsEnabled: Boolean? = false,

    @SerializedName("behaviorGlobalPoints", alternate = ["behavior_global_points"])
    val behaviorGlobalPointsEnabled: Boolean? = false
)
