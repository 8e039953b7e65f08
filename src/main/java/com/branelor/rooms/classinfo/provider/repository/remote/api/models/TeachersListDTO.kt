/*
 * Wraps the teacher records read from the JSON "staff" array. If the array is absent, teacherList
 * stays null rather than empty.
 */
package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeachersListDTO(
    @SerializedName(STAFF)
    val teacherList: List<TeacherResponseDTO>? = null
) {
    private companion object {
        const val STAFF = "staff"
    }
}
