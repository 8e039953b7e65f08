/*
 * Request body that nests a SubscriptionGroupDTO under the key group, so the group name is sent
 * inside that object.
 */
package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class GroupSubscriptionRequestBody(
    @field:JsonKey("group") val group: SubscriptionGroupDTO,
)
