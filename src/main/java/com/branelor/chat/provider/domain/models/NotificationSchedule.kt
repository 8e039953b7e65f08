/*
 * Parcelable holder of a user's away messages and reachability status; every field defaults to an
 * empty string.
 */
package com.branelor.chat.provider.domain.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class NotificationSchedule(
    val userId: String = "",
    val pauseAwayMessage: String = "",
    val afterHoursAwayMessage: String = "",
    val reachabilityStatus: String = ""
) : Parcelable
