package com.branelor.pbis.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A student's behaviour summary (BehaviorApi.getBehaviorStudent): who it is and the points balance, overall and by class. */
@Keep
data class StudentDTO(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName(alternate = ["userId"], value = "user_id")
    val userId: String? = null,
    @SerializedName(alternate = ["firstName"], value = "first_name")
    val firstName: String? = null,
    @SerializedName(alternate = ["lastName"], value = "last_name")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName(alternate = ["avatarUrl"], value = "avatar_url")
    val avatarUrl: String? = null,
    @SerializedName(alternate = ["globalBalance"], value = "global_balance")
    val globalBalance: Int? = null,
    @SerializedName(alternate = ["balanceByCourse"], value = "balance_by_course")
    val balanceByCourse: List<CourseBalance>? = null,
)
