package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.SerializedName

@Keep
data class TeachersListDTO(
    @SerializedName(STAFF)
    val teacherList: List<TeacherResponseDTO>? = null
) {
    private companion object {
        const val STAFF = "staff"
    }
}
