/*
 * Gson-mapped settings wrapper holding only the nullable mobile block.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as JsonKey

data class SettingsDTO(
    @field:JsonKey("mobile") val mobile: MobileDTO? = null,
)
