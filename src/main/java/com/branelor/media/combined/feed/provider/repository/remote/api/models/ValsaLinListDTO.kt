/*
 * Wraps one page of combined-feed entries together with its paging metadata.
 */
package com.branelor.media.combined.feed.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

/**
 * Both fields stay null when their keys are absent from the response.
 */
@Keep
data class ValsaLinListDTO(

	@SerializedName("combined_feeds")
	val combinedFeeds: List<ValsaLinDTO>? = null,

	@SerializedName("meta")
	val meta: MetaResponse? = null
)
