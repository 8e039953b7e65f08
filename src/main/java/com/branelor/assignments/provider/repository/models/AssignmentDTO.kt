/*
 * Holds one assignment as Gson reads or writes it, with each property bound to its JSON key
 * through b_2, the alias for SerializedName. Nested objects map to TeacherDTO, AttachmentDTO,
 * StatisticsDTO, SubmissionDTO and TranslatedAssignmentDTO, while state, points and times stay raw
 * strings.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.branelor.rooms.classes.provider.repository.models.TeacherDTO
import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep protects the class and its members from shrinking and renaming, so reflected property names
 * still match their keys. Every property defaults to null except translatedAssignmentDTO, which
 * direct construction must supply.
 */
@Keep
data class AssignmentDTO(
    @b_2("id")
    val id: String? = null,
    @b_2("classId")
    val classId: String? = null,
    @b_2("teacher")
    val teacher: TeacherDTO? = null,
    @b_2("districtId")
    val districtId: String? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("instructions")
    val instructions: String? = null,
    @b_2("studentsIds")
    val studentsIds: ArrayList<String>? = null,
    @b_2("attachments")
    val attachments: ArrayList<AttachmentDTO>? = null,
    @b_2("links")
    val links: ArrayList<String>? = null,
    @b_2("state")
    val state: String? = null,
    @b_2("maxPoints")
    val maxPoints: String? = null,
    @b_2("assignmentType")
    val assignmentType: String? = null,
    @b_2("assignMode")
    val assignMode: String? = null,
    @b_2("dueDate")
    val dueDate: String? = null,
    @b_2("scheduledAt")
    val scheduledAt: String? = null,
    @b_2("createdAt")
    val createdAt: String? = null,
    @b_2("updatedAt")
    val updatedAt: String? = null,
    @b_2("statistics")
    val statistics: StatisticsDTO? = null,
    @b_2("fileRequired")
    val fileRequired: Boolean? = null,
    @b_2("attachmentIds")
    val attachmentIds: ArrayList<String>? = null,
    @b_2("submission")
    val submission: SubmissionDTO? = null,
    @b_2("termId")
    val termId: String? = null,
    @b_2("translated")
    val translatedAssignmentDTO: TranslatedAssignmentDTO,
    @b_2("alternateLink")
    val alternateLink: String? = null
)
