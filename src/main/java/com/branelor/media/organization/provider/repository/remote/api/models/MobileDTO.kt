/*
 * Maps mobile-app switches and labels from JSON; Gson's SerializedName, imported here as b_2,
 * binds each property to its wire key.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2

data class MobileDTO(
    @b_2("home_screen")
    val isHomeScreenEnabled: Boolean? = false,
    @b_2("combined_feed")
    val isCombineedFeedEnabled: Boolean? = null,
    @b_2("school_app_toggle_name")
    val appToggleName: String? = "",
    @b_2("school_app_button_text")
    val appButtonText: String? = ""
)
