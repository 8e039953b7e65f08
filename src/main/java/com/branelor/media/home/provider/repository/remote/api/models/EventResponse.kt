/*
 * Holds one event parsed by Gson from snake_case JSON keys. Each field is nullable, so missing
 * keys leave null values, except allDay, which defaults to false.
 */
package com.branelor.media.home.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class EventResponse(

    @b_2("id")           val id: Long?                 = null,
    @b_2("title")        val title: String?             = null,
    @b_2("venue")         val venue: String?        = null,
    @b_2("all_day")         val allDay: Boolean?        = false,
    @b_2("start_at")         val startAt: String?        = null,
    @b_2("end_at")         val endAt: String?        = null,
    @b_2("custom_section_id")         val customSectionId: Long?        = null,

)
