package com.branelor.rooms.classinfo.provider.repository.remote.api

import com.branelor.rooms.classinfo.provider.repository.remote.api.models.ClassInfoContentDTO
import com.branelor.rooms.classinfo.provider.repository.remote.api.models.TeachersListDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The rooms service's class-info calls: a class's "about" content and its teachers. */
interface ClassInfoApi {
    @GET("v1/classes/{classId}/info")
    suspend fun getClassInfo(@Path("classId") classId: String): Response<ClassInfoContentDTO>

    @GET("v1/classes/{classId}/teachers")
    suspend fun getTeachers(@Path("classId") classId: String): Response<TeachersListDTO>
}
