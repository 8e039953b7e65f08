/*
 * Models a school's branding record from JSON, linking the record's own id to the school's id and
 * name, with nested logo and info objects.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2

data class SchoolBrandingResponse(
    @b_2("id")
    val id: Long? = null,
    @b_2("secondary_organization_id")
    val schoolId: Long? = null,
    @b_2("secondary_organization_name")
    val schoolName: String? = null,
    @b_2("logo")
    val logo: LogoDTO? = null,
    @b_2("info")
    val info: InfoDTO? = null
)
