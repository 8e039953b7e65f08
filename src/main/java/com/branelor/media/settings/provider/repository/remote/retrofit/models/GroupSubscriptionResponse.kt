package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class GroupSubscriptionResponse(
    @field:JsonKey("success") val isSuccess: Boolean? = null
)
