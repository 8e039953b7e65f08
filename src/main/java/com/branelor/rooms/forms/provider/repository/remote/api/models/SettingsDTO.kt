/*
 * Gson model for four optional boolean flags, each bound by JsonKey to the JSON key of the same
 * name.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every flag defaults to null, so a key absent from the JSON means unset rather than false.
 */
@Keep
data class SettingsDTO(

    @JsonKey("directLinkVisibility")
    val directLinkVisibility: Boolean? = null,
    @JsonKey("schoolMobileAppVisibility")
    val schoolMobileAppVisibility: Boolean? = null,
    @JsonKey("schoolWebsiteVisibility")
    val schoolWebsiteVisibility: Boolean? = null,
    @JsonKey("sendEmailNotifications")
    val sendEmailNotifications: Boolean? = null,
)
