/*
 * Carries a reporter's names and ids as a parcelable value whose fields all default to empty
 * strings.
 */
package com.branelor.chat.ui.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ReporterUI(
    val firstName: String = "",
    val friendlyId: String = "",
    val id: String = "",
    val lastName: String = "",
    val userId: String = "",
) : Parcelable
