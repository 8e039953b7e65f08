/*
 * Holds one color from JSON as an alpha number plus hex and hex8 text forms, all of them nullable.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2

data class PrimaryColorDTO(
    @b_2("a")
    val alpha: Int? = null,
    @b_2("hex")
    val hex: String? = null,
    @b_2("hex8")
    val hex8: String? = null
)
