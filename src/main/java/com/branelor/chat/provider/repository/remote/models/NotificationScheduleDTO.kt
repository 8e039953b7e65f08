/*
 * Gson model of a user's away messages and reachability status, read from snake_case JSON keys.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so any key missing from the JSON stays null.
 */
@Keep
data class NotificationScheduleDTO(

    @b_2("user_id")
    val userId: String? = null,

    @b_2("pause_away_message")
    val pauseAwayMessage: String? = null,

    @b_2("after_hours_away_message")
    val afterHoursAwayMessage: String? = null,

    @b_2("reachability_status")
    val reachabilityStatus: String? = null
)
