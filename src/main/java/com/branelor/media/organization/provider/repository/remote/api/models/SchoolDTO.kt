/*
 * Models one school entry from JSON, with its id, name, token, alias, position, nested settings,
 * custom sections, logo URL and time-zone data.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All properties are nullable and default to null, so callers must check each one before use.
 */
data class SchoolDTO(
    @b_2("name")
    val name: String? = null,
    @b_2("id")
    val id: Long? = null,
    @b_2("token")
    val token: String? = null,
    @b_2("organization_alias")
    val organizationAlias: String? = null,
    @b_2("position")
    val position: Int? = null,
    @b_2("settings")
    val settings: SettingsDTO? = null,
    @b_2("custom_sections")
    val sections: List<SectionDTO>? = null,
    @b_2("logo_image_url")
    val logoUrl: String? = null,
    @b_2("tzinfo")
    val timeZoneInfo: TimeZoneInfoDTO? = null
)
