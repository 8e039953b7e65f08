/*
 * Gson-mapped time zone record holding only the nullable canonical_identifier string.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as JsonKey

data class TimeZoneInfoDTO(
    @field:JsonKey("canonical_identifier") val canonicalIdentifier: String? = null,
)
