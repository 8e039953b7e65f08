package com.branelor.media.staff.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A staff directory entry as the staff list and its detail sheet show it. */
@Parcelize
data class StaffMemberUI(
    val id: Long = 0,
    val avatar: String = "",
    val first: String = "",
    val last: String = "",
    val fullName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val link: String = "",
    val title: String = "",
    val department: String = "",
    val filterColor: String = "",
) : Parcelable
