/*
 * Wraps one student object under the "student" key, which stays null if the key is missing.
 */
package com.branelor.pbis.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BehaviorStudentResponseDTO (
    @SerializedName("student")
    val student: StudentDTO? = null
)
