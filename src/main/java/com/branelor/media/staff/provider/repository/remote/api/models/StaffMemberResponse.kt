/*
 * Gson model for one staff member, with each JSON key bound through b_2, the SerializedName alias.
 * Every field is nullable and defaults to null, so absent keys decode as null rather than failing.
 */
package com.branelor.media.staff.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class StaffMemberResponse(
    @b_2("id") val id: Long? = null,
    @b_2("full_name") val fullName: String? = null,
    @b_2("first") val first: String? = null,
    @b_2("last") val last: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("department") val department: String? = null,
    @b_2("email") val email: String? = null,
    @b_2("phone_number") val phoneNumber: String? = null,
    @b_2("link") val link: String? = null,
    @b_2("avatar") val avatar: String? = null,
    @b_2("filter_color") val filterColor: String? = null
)
