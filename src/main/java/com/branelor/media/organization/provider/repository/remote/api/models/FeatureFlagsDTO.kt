package com.branelor.media.organization.provider.repository.remote.api.models

import serialization.Json

data class FeatureFlagsDTO(

    @Json("forms_service_enabled")
    val isFormsEnabled: Boolean? = null,

)
