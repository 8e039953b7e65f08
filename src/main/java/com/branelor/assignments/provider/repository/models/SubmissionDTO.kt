/*
 * Gson-mapped record of one student's submission to an assignment, linking class, student and
 * assignment ids with turn-in and review state, final and draft grades, timestamps, the nested
 * ContentDTO and the student's name.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The boolean flags are nullable, so a missing key reads as null rather than false; updatedAt is
 * read from the JSON key updateAt, so renaming either side breaks the mapping.
 */
@Keep
data class SubmissionDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("classId")
    val classId: String? = null,
    @SerializedName("studentId")
    val studentId: String? = null,
    @SerializedName("assignmentId")
    val assignmentId: String? = null,
    @SerializedName("reviewed")
    val reviewed: Boolean? = null,
    @SerializedName("turnedIn")
    val turnedIn: Boolean? = null,
    @SerializedName("grade")
    val grade: String? = null,
    @SerializedName("draftGrade")
    val draftGrade: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updateAt")
    val updatedAt: String? = null,
    @SerializedName("turnedInAt")
    val turnedInAt: String? = null,
    @SerializedName("reviewedAt")
    val reviewedAt: String? = null,
    @SerializedName("content")
    val content: ContentDTO? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("comment")
    val comment: String? = null
)
