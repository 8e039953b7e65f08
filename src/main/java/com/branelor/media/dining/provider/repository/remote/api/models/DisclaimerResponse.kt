/*
 * Holds the dining disclaimer statement and its mobile link label. Each string is null when its
 * JSON key is absent.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class DisclaimerResponse(
    @JsonName("fda_statement")
    val fdaStatement: String? = null,
    @JsonName("mobile_link_text")
    val mobileLinkText: String? = null
)
