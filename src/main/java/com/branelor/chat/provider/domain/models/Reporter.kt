/*
 * Parcelable holder of a reporter's ids and first and last name; every field defaults to an empty
 * string.
 */
package com.branelor.chat.provider.domain.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Reporter(
    val id: String = "",
    val firstName: String = "",
    val friendlyId: String = "",
    val lastName: String = "",
    val userId: String = ""
) : Parcelable
