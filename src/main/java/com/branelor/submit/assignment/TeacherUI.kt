/*
 * A parcelable teacher record with empty-string defaults and a derived full name.
 */
package com.branelor.submit.assignment

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class TeacherUI(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val userId: String = "",
) : Parcelable {
    /**
     * Joins with one space even when a part is empty: "Ann" and "" give "Ann ".
     */
    val fullName: String
        get() = listOf(firstName, lastName).joinToString(" ")
}
