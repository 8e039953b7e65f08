/*
 * Outermost wrapper: the data key holds OnUpdateUserBadges, which holds the
 * BadgeSubscriptionModel.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class SubscriptionPayload(
    @b_2("data")
    val data: OnUpdateUserBadges?
)
