package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.JsonKey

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
