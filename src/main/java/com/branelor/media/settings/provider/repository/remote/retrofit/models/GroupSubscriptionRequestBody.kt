package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import json.JsonKey

@Keep
data class GroupSubscriptionRequestBody(
    @field:JsonKey("group") val group: SubscriptionGroupDTO,
)
