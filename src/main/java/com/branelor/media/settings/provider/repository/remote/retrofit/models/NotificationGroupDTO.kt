/*
 * One notification group from the remote list, with id, name and org_id, each left null when the
 * JSON omits it.
 */
package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class NotificationGroupDTO(
    @field:JsonKey("id") val id: Long? = null,
    @field:JsonKey("name") val name: String? = null,
    @field:JsonKey("org_id") val orgId: Long? = null
)
