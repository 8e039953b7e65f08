/*
 * Groups incentives into positive, negative and reward lists, each read from either a camelCase or
 * a snake_case key.
 */
package com.branelor.pbis.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A missing list stays null rather than empty, so callers must tell an absent list apart from one
 * with no items.
 */
@Keep
data class ClassIncentivesResponseDTO(
    @SerializedName(alternate = ["positive_incentives"], value = "positiveIncentives")
    val positiveIncentives: List<IncentiveDTO>? = null,
    @SerializedName(alternate = ["negative_incentives"], value = "negativeIncentives")
    val negativeIncentives: List<IncentiveDTO>? = null,
    @SerializedName(alternate = ["reward_incentives"], value = "rewardIncentives")
    val rewardIncentives: List<IncentiveDTO>? = null
)
