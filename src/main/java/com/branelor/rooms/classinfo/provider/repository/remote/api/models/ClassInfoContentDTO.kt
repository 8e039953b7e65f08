/*
 * Holds class details that Gson reads from JSON, with nested colour codes, an owner and translated
 * content. Timestamps are kept as raw strings.
 */
package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null except translatedContentDTO, read from the "translated" key,
 * which Kotlin callers must always pass to the constructor.
 */
@Keep
data class ClassInfoContentDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("buildingId")
    val buildingId: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("colorCodes")
    val colorCodes: List<ClassInfoColorCode>? = null,
    @SerializedName("published")
    val published: Boolean? = null,
    @SerializedName("owner")
    val owner: TeacherResponseDTO? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("archivedAt")
    val archivedAt: String? = null,
    @SerializedName("translated")
    val translatedContentDTO: TranslatedContentDTO
)
