/*
 * Gson-mapped feature flags; forms_service_enabled maps to isFormsEnabled, null when absent.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as Json

data class FeatureFlagsDTO(

    @Json("forms_service_enabled")
    val isFormsEnabled: Boolean? = null,

)
