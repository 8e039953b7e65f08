/*
 * Carries one required flag, serialized as translate_banner_dismissed, that records whether the
 * translation banner was dismissed.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TranslateBannerDismissed(
    @SerializedName(value = "translate_banner_dismissed") val translateBannerDismissed: Boolean
)
