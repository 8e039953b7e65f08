/*
 * Top-level dining menus payload, pairing the list of menus with its meta. Either one is null when
 * missing from the JSON.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class MenusResponse(
    @JsonName(value = "menus")
    val menus: List<MenuResponse>? = null,
    @JsonName(value = "meta")
    val meta: DiningMetaResponse? = null
)
