/*
 * Converts stream data from the remote API into domain models, replacing missing values with empty
 * strings, false or empty lists so the domain objects never carry nulls. toStreamPage filters a
 * page's items down to known StreamType names and passes each to toStreamItem. toStreamItem turns
 * the item's untyped JSON message into an announcement or assignment with Gson, preferring
 * translated text where present. toAttachment converts each attachment on either kind of message.
 */
package rooms.streams.mapper

import app.classroom.StreamAnnouncement
import app.classroom.StreamAssignment
import app.classroom.StreamAssignmentSubmission
import app.classroom.StreamDomain
import app.classroom.StreamList
import app.classroom.StreamType
import app.classroom.SubmissionStatus
import app.classroom.PostedBy
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.rooms.streams.provider.repository.remote.api.models.AttachmentDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.PostedByDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamListDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamMessageDTO
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Holds no state; every function sits in the companion object, so callers use the class name with
 * no instance.
 */
class StreamMapper {
    companion object {
        /**
         * Builds one StreamDomain from a possibly null DTO; isExternalGrading only decides whether
         * an announcement body may come from the translated content.
         */
        fun toStreamItem(streamDTO: StreamDTO?, isExternalGrading: Boolean): StreamDomain {
            // Enum valueOf throws IllegalArgumentException for any name that is not a StreamType
            // entry, so this must only see types already checked, as toStreamPage does with its
            // filter.
            val streamType = StreamType.valueOf(streamDTO?.streamType ?: "")
            val id = streamDTO?.id ?: ""
            val emptyJson = JsonObject()
            // A missing message falls back to an empty JSON object, so Gson gets a non-null input
            // and gives a DTO whose fields are all null; the orEmpty and default calls below then
            // fill them.
            val message = streamDTO?.message ?: emptyJson

            // Besides the message, postedBy is always built, even from a null DTO, with empty
            // names, and the top-level instructions come only from the translated body.
            return StreamDomain(
                id = id,
                type = streamType,
                message = when (streamType) {
                    // The announcement body uses the translated body only when isExternalGrading
                    // is true and that text is not blank; otherwise it uses the original body, or
                    // empty.
                    StreamType.STREAM_ANNOUNCEMENT -> {
                        Gson().fromJson(message, StreamMessageDTO.StreamAnnouncementDTO::class.java).let { announcementDTO ->
                            StreamAnnouncement(
                                id = announcementDTO.id.orEmpty(),
                                termId = announcementDTO.termId.orEmpty(),
                                classId = announcementDTO.classId.orEmpty(),
                                state = announcementDTO.state.orEmpty(),
                                links = announcementDTO.links ?: listOf(),
                                districtId = announcementDTO.districtId.orEmpty(),
                                createdAt = announcementDTO.createdAt.orEmpty(),
                                scheduledAt = announcementDTO.scheduledAt.orEmpty(),
                                updatedAt = announcementDTO.updatedAt.orEmpty(),
                                deletedAt = announcementDTO.deletedAt.orEmpty(),
                                attachments = announcementDTO.attachments?.map { it.toAttachment() }
                                    ?: listOf(),
                                body = streamDTO?.translatedContentDTO?.body?.takeIf { isExternalGrading && it.isNotBlank() }
                                    ?: announcementDTO.body.orEmpty(),
                                googleClassroomId = announcementDTO.googleClassroomId.orEmpty(),
                            )
                        }
                    }

                    StreamType.STREAM_ASSIGNMENT -> {
                        // Unlike announcements, the assignment title and instructions prefer any
                        // non-blank translation whatever isExternalGrading says.
                        Gson().fromJson(message, StreamMessageDTO.StreamAssignmentDTO::class.java).let { assignmentDTO ->
                            val isTranslated: Boolean = assignmentDTO.title != streamDTO?.translatedContentDTO?.title && streamDTO?.translatedContentDTO?.title != null
                            // The submission is the first entry of the submissions list or, if
                            // that list is null or empty, the single submission field; if both are
                            // absent, every submission field gets its default. For example, three
                            // submissions give a total of 3, while an empty list with a single
                            // submission gives 1.
                            StreamAssignment(
                                id = assignmentDTO.id.orEmpty(),
                                termId = assignmentDTO.termId.orEmpty(),
                                classId = assignmentDTO.classId.orEmpty(),
                                state = assignmentDTO.state.orEmpty(),
                                links = assignmentDTO.links ?: listOf(),
                                districtId = assignmentDTO.districtId.orEmpty(),
                                createdAt = assignmentDTO.createdAt.orEmpty(),
                                scheduledAt = assignmentDTO.scheduledAt.orEmpty(),
                                updatedAt = assignmentDTO.updatedAt.orEmpty(),
                                deletedAt = assignmentDTO.deletedAt.orEmpty(),
                                attachments = assignmentDTO.attachments?.map { it.toAttachment() }
                                    ?: listOf(),
                                dueDate = assignmentDTO.dueDate.orEmpty(),
                                fileRequired = assignmentDTO.fileRequired == true,
                                instructions = streamDTO?.translatedContentDTO?.instructions?.takeIf { it.isNotBlank() }
                                    ?: assignmentDTO.instructions.orEmpty(),
                                maxPoints = assignmentDTO.maxPoints.orEmpty(),
                                title = streamDTO?.translatedContentDTO?.title?.takeIf { it.isNotBlank() }
                                    ?: assignmentDTO.title.orEmpty(),
                                submission = (assignmentDTO.submissions?.firstOrNull()
                                    ?: assignmentDTO.submission).let { submissionDTO ->
                                    StreamAssignmentSubmission(
                                        arn = submissionDTO?.arn.orEmpty(),
                                        reviewed = submissionDTO?.reviewed == true,
                                        turnedIn = submissionDTO?.turnedIn == true,
                                        grade = submissionDTO?.grade.orEmpty(),
                                        status = submissionDTO?.status?.let {
                                            // A status string that matches no SubmissionStatus
                                            // entry makes valueOf throw; runCatching turns that
                                            // into null, so it falls back to
                                            // SUBMISSION_STATUS_UNSPECIFIED.
                                            runCatching { SubmissionStatus.valueOf(it) }.getOrNull()
                                        } ?: SubmissionStatus.SUBMISSION_STATUS_UNSPECIFIED,
                                        turnedInAt = submissionDTO?.turnedInAt.orEmpty(),
                                    )
                                },
                                // Without a submissions list, a single submission counts as one.
                                totalSubmissions = assignmentDTO.submissions?.size?.takeIf { it > 0 }
                                    ?: if (assignmentDTO.submission != null) 1 else 0,
                                isTranslated = isTranslated,
                                googleClassroomId = assignmentDTO.googleClassroomId.orEmpty(),
                                alternateLink = assignmentDTO.alternateLink.orEmpty(),
                            )
                        }
                    }

                    else -> {
                        // Any stream type other than announcement or assignment gets a placeholder
                        // announcement with every field empty, so message is never null.
                        StreamAnnouncement(
                            id = "",
                            termId = "",
                            classId = "",
                            state = "",
                            links = listOf(),
                            districtId = "",
                            createdAt = "",
                            scheduledAt = "",
                            updatedAt = "",
                            deletedAt = "",
                            attachments = listOf(),
                            body = "",
                            googleClassroomId = "",
                        )
                    }
                },
                streamObjectId = streamDTO?.streamObjectId.orEmpty(),
                classId = streamDTO?.classId.orEmpty(),
                districtId = streamDTO?.districtId.orEmpty(),
                postedBy = streamDTO?.postedBy.let { postDTO: PostedByDTO? ->
                    PostedBy(
                        firstName = postDTO?.firstName.orEmpty(),
                        lastName = postDTO?.lastName.orEmpty(),
                        staffId = postDTO?.staffId.orEmpty(),
                        avatarUrl = postDTO?.avatarUrl.orEmpty(),
                    )
                },
                term = streamDTO?.termId.orEmpty(),
                instructions = streamDTO?.translatedContentDTO?.body.orEmpty(),
                seenByCurrentUser = streamDTO?.seenByCurrentUser == true,
            )
        }

        /**
         * Maps one page of the stream list, keeping only items whose type names a StreamType
         * entry.
         */
        fun toStreamPage(streamLit: StreamListDTO?): StreamList {
            // Holds the meta total page count, which is passed on as totalPages; it is 1 when meta
            // or the count is missing.
            val currentPage = streamLit?.meta?.totalPages?.toInt() ?: 1
            // Holds the meta total item count, or 0 when meta or the count is missing.
            val totalStreamItems = streamLit?.meta?.totalItems?.toInt() ?: 0
            // The names of all StreamType entries, used as the set of accepted type strings.
            val streamTypesToMap = StreamType.entries.map { it.name }
            return StreamList(
                streamList = streamLit?.streamList?.filter { streamTypesToMap.contains(it.streamType) }?.map {
                    // Always passes true, so announcement bodies on a page prefer any non-blank
                    // translated body.
                    toStreamItem(it, true)
                } ?: listOf(),
                nextPageToken = streamLit?.nextPageToken.orEmpty(),
                previousToken = streamLit?.previousPageToken.orEmpty(),
                totalPages = currentPage,
                totalCount = totalStreamItems,
            )
        }

        /**
         * An extension on a nullable AttachmentDTO; a null receiver gives an Attachment with empty
         * strings and isFlagged false.
         */
        fun AttachmentDTO?.toAttachment(): Attachment {
            // Plain let, not ?.let, so the block also runs for null, and each field reads through
            // it? instead.
            return this.let {
                Attachment(
                    id = it?.id.orEmpty(),
                    publicUrl = it?.url.orEmpty(),
                    fileName = it?.fileName.orEmpty(),
                    mimeType = it?.mimeType.orEmpty(),
                    altText = it?.altText.orEmpty(),
                    isFlagged = it?.isFlagged == true,
                    thumbnail = it?.thumbnails?.firstOrNull { thumbnail ->
                        thumbnail.name == "medium"
                    }?.url.orEmpty(),
                )
            }
        }
    }
}
