/*
 * Models stream messages that Gson reads: a sealed base holds the fields all messages share, and
 * the announcement and assignment subclasses add their own. Gson writes the base fields by
 * reflection, so their private setters only stop other Kotlin code from changing them. The base is
 * abstract, so JSON has to be read into a concrete subclass. A submission is a nested plain class,
 * not a message type.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
sealed class StreamMessageDTO {
    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("state")
    var state: String? = null
        private set

    /**
     * Timestamps stay as raw strings; nothing here parses them or checks their format.
     */
    @SerializedName("createdAt")
    var createdAt: String? = null
        private set

    @SerializedName("updatedAt")
    var updatedAt: String? = null
        private set

    @SerializedName("scheduledAt")
    var scheduledAt: String? = null
        private set

    @SerializedName("deletedAt")
    var deletedAt: String? = null
        private set

    @SerializedName("attachments")
    var attachments: List<AttachmentDTO>? = null
        private set

    @SerializedName("districtId")
    var districtId: String? = null
        private set

    @SerializedName("classId")
    var classId: String? = null
        private set

    @SerializedName("termId")
    var termId: String? = null
        private set

    @SerializedName("links")
    var links: List<String>? = null
        private set

    @Keep
    data class StreamAnnouncementDTO(
        @SerializedName("body")
        val body: String? = null,
        @SerializedName("googleClassroomId") val googleClassroomId: String? = null
    ) : StreamMessageDTO()

    /**
     * An assignment can carry both a submissions list and a single submission, and maxPoints
     * arrives as a string, not a number.
     */
    @Keep
    data class StreamAssignmentDTO(
        @SerializedName("dueDate")
        val dueDate: String? = null,
        @SerializedName("fileRequired")
        val fileRequired: Boolean? = null,
        @SerializedName("instructions")
        val instructions: String? = null,
        @SerializedName("maxPoints")
        val maxPoints: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("submissions")
        val submissions: List<StreamAssignmentSubmissionDTO>? = null,
        @SerializedName("submission")
        val submission: StreamAssignmentSubmissionDTO? = null,
        @SerializedName("googleClassroomId")
        val googleClassroomId: String? = null,
        @SerializedName("alternateLink")
        val alternateLink: String? = null

    ) : StreamMessageDTO()

    /**
     * The Booleans are nullable, so a missing reviewed or turnedIn key gives null rather than
     * false.
     */
    @Keep
    data class StreamAssignmentSubmissionDTO(
        @SerializedName("arn")
        val arn: String? = null,
        @SerializedName("reviewed")
        val reviewed: Boolean? = null,
        @SerializedName("turnedIn")
        val turnedIn: Boolean? = null,
        @SerializedName("grade")
        val grade: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("turnedInAt")
        val turnedInAt: String? = null
    )
}
