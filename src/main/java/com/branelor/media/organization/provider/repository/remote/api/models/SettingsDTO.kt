package com.branelor.media.organization.provider.repository.remote.api.models

import mj.JsonKey

data class SettingsDTO(
    @field:JsonKey("mobile") val mobile: MobileDTO? = null,
)
