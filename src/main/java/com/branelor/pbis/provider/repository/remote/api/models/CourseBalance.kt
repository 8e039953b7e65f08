/*
 * Pairs a numeric balance with the course ID it applies to; either value may be null.
 */
package com.branelor.pbis.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CourseBalance(
    @SerializedName("balance")
    val balance: Int? = null,
    @SerializedName("course_id")
    val courseId: String? = null
)
