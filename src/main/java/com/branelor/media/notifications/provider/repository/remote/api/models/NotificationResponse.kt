/*
 * Gson-mapped single notification carrying message text, with day and month kept as raw strings;
 * any missing key leaves null.
 */
package com.branelor.media.notifications.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as Json

@Keep
data class NotificationResponse(

  @Json("message")
  val message: String? = null,

  @Json("day")
  val day: String? = null,

  @Json("month")
  val month: String? = null

)
