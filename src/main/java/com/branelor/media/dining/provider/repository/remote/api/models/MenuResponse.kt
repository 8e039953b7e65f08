/*
 * Describes one menu with its breakfast, lunch and dinner texts. Fields are mutable. Unlike the
 * others, id defaults to 0 rather than null, though an explicit JSON null still sets it to null.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class MenuResponse(
    @JsonName(value = "id")
    var id: Long? = 0L,
    @JsonName(value = "name")
    var name: String? = null,
    @JsonName(value = "breakfast")
    var breakfast: String? = null,
    @JsonName(value = "lunch")
    var lunch: String? = null,
    @JsonName(value = "dinner")
    var dinner: String? = null
)
