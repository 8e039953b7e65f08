/*
 * Gson-mapped school info: name, a nested primary color object, and links color read straight into
 * school.LinksColor; absent keys give null.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as Json

import school.LinksColor

data class InfoDTO(

    @Json("school_name")
    val schoolName: String? = null,

    @Json("primary_color")
    val primaryColor: PrimaryColorDTO? = null,

    @Json("links_color")
    val linksColor: LinksColor? = null
)
