/*
 * Three nullable visibility flags that Jackson reads from snake_case keys; each stays null when
 * its key is absent, and callers must handle that apart from false.
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import androidx.annotation.Keep

/**
 * Unknown keys in the payload are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Settings(
    @JsonProperty("school_website_visibility")
    val schoolWebsiteVisibility: Boolean? = null,
    @JsonProperty("school_mobile_app_visibility")
    val schoolMobileAppVisibility: Boolean? = null,
    @JsonProperty("school_app_menu_visibility")
    val schoolAppMenuVisibility: Boolean? = null
)
