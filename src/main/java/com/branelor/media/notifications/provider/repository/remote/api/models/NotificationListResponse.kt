/*
 * Gson-mapped body of a notifications list response: the notification entries plus a meta block,
 * each null when its key is absent.
 */
package com.branelor.media.notifications.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.branelor.api.models.MetaResponse

import com.google.gson.annotations.SerializedName as Json

@Keep
class NotificationListResponse(

  @Json("notifications")
  val notifications: List<NotificationResponse>? = null,

  @Json("meta")
  val meta: MetaResponse? = null

)
