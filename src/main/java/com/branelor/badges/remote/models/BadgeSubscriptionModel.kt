/*
 * One badge update with class id, badge type and badges, all nullable; the badges key is kept as a
 * raw String.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class BadgeSubscriptionModel(
    @b_2("class_id")
    val classId: String?,

    @b_2("badge_type")
    val badgeType: String?,

    @b_2("badges")
    val data: String?
)
