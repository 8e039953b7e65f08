/*
 * Carries the meta section of a dining response, adding queries and a disclaimer to MetaResponse.
 * Both are null when the JSON omits them.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class DiningMetaResponse(
    @JsonName("queries")
    val queries: List<QueriesResponse>? = null,
    @JsonName("disclaimer")
    val disclaimer: DisclaimerResponse? = null
) : MetaResponse()
