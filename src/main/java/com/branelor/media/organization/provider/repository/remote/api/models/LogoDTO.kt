/*
 * Gson-mapped logo holding its url string, null when the key is missing.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as Json

data class LogoDTO(

    @Json("url")
    val url: String? = null

)
