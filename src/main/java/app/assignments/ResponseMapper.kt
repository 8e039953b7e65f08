/*
 * Converts nullable transport objects from the notification, attachment and form APIs into domain
 * models, and turns collected form answers back into a submission request. Each mapper lives in
 * the companion object, so callers use it without creating an instance. Absent strings become
 * empty strings and absent lists become empty lists. Announcement and message mapping both
 * delegate nested people to toAuthor and toWard.
 */
package app.assignments

import app.core.extensions.orFalse
import app.extensions.orZero
import app.messaging.Announcement
import app.messaging.Author
import app.messaging.Message
import app.messaging.Participant
import app.messaging.Ward
import app.elements.Answers

import com.branelor.assignments.provider.repository.models.AttachmentDTO
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.rooms.forms.provider.repository.remote.api.models.AnswersDTO
import com.branelor.rooms.forms.provider.repository.remote.api.models.FormSubmitAnswersDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.AnnouncementDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.AuthorDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.MessageDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.WardDTO

class ResponseMapper {

    companion object {
        /**
         * The seen and attachmentCount values go through orFalse and orZero instead of an Elvis
         * default.
         */
        fun toAnnouncement(announcementDTO: AnnouncementDTO) = Announcement(
            id = announcementDTO.id ?: "",
            classId = announcementDTO.classId ?: "",
            className = announcementDTO.className ?: "",
            content = announcementDTO.content ?: "",
            author = toAuthor(announcementDTO.author),
            wards = announcementDTO.wards?.map { ward ->
                toWard(ward)
            } ?: emptyList(),
            seen = announcementDTO.seen.orFalse(),
            attachmentCount = announcementDTO.attachmentCount.orZero(),
            publishedAt = announcementDTO.publishedAt ?: "",
        )

        fun toAttachments(attachmentsDto: List<AttachmentDTO>?): List<Attachment> {
            // A null input list yields an empty list. Otherwise each DTO maps one-to-one in order,
            // with url stored as publicUrl and isFlagged copied as is.
            return attachmentsDto?.map {
                Attachment(
                    id = it.id ?: "",
                    publicUrl = it.url ?: "",
                    fileName = it.fileName ?: "",
                    mimeType = it.mimeType ?: "",
                    altText = it.altText ?: "",
                    isFlagged = it.isFlagged,
                )
            }?.toList() ?: emptyList()
        }

        /**
         * Accepts a null DTO and then returns an Author whose four fields are all empty strings.
         */
        fun toAuthor(authorDto: AuthorDTO?) = Author(
            userId = authorDto?.userId ?: "",
            avatarUrl = authorDto?.avatarUrl ?: "",
            firstName = authorDto?.firstName ?: "",
            lastName = authorDto?.lastName ?: "",
        )

        /**
         * Uses the same null handling as toAuthor, with clientId added.
         */
        fun toWard(wardDto: WardDTO?) = Ward(
            userId = wardDto?.userId ?: "",
            avatarUrl = wardDto?.avatarUrl ?: "",
            firstName = wardDto?.firstName ?: "",
            lastName = wardDto?.lastName ?: "",
            clientId = wardDto?.clientId ?: "",
        )

        /**
         * The unreadCount falls back to an empty string, so it stays a string rather than a
         * number.
         */
        fun toMessage(message: MessageDTO) = Message(
            chatThreadId = message.chatThreadId ?: "",
            className = message.className ?: "",
            classId = message.classId ?: "",
            content = message.content ?: "",
            author = toAuthor(message.author),
            wards = message.wards?.map { ward ->
                toWard(ward)
            } ?: emptyList(),
            threadParticipants = message.threadParticipants?.map {
                // Participants carry only an id and names, with no avatar.
                Participant(
                    userId = it.userId ?: "",
                    firstName = it.firstName ?: "",
                    lastName = it.lastName ?: "",
                )
            } ?: emptyList(),
            seen = message.seen.orFalse(),
            attachmentCount = message.attachmentCount.orZero(),
            publishedAt = message.publishedAt ?: "",
            unreadCount = message.unreadCount ?: "",
        )

        /**
         * Each answer expands into zero or more AnswersDTO entries chosen by questionType, and
         * flatMap joins them in input order. Only E_SIGNATURE entries receive acceptedAt.
         */
        fun toFormSubmitAnswers(
            formId: String,
            acceptedAt: String,
            answersList: ArrayList<Answers>,
        ) = FormSubmitAnswersDTO(
            formId = formId,
            answersDTO = answersList.flatMap {
                // A MULTIPLE_CHOICE answer with three selected choices yields three entries
                // sharing its elementId, each with one elementChoiceId, and with no choices it
                // adds nothing. SINGLE_CHOICE and SCALE send one elementChoiceId. Any other type
                // sends answerText only.
                when (it.questionType) {
                    "E_SIGNATURE" -> listOf(
                        AnswersDTO(
                            elementId = it.elementId,
                            answerText = it.answerText,
                            acceptedAt = acceptedAt,
                        )
                    )

                    "MULTIPLE_CHOICE" -> it.multipleChoices.map { multipleChoices ->
                        AnswersDTO(
                            elementId = it.elementId,
                            elementChoiceId = multipleChoices.multipleChoicesId,
                        )
                    }

                    "SINGLE_CHOICE", "SCALE" -> listOf(
                        AnswersDTO(
                            elementId = it.elementId,
                            elementChoiceId = it.elementChoiceId,
                        )
                    )

                    else -> listOf(
                        AnswersDTO(
                            elementId = it.elementId,
                            answerText = it.answerText,
                        )
                    )
                }
            })
    }

}
