/*
 * Models an assignment stream item for display, tagged as StreamItemType.Assignment through
 * RequestBase, with its id and stream id returned as name and description. It holds due data in
 * two forms: the precomputed isOverdue flag and the raw dueOn string. isPastDue formats the
 * current time as yyyy-MM-dd'T'HH:mm:ss and converts both strings to timestamps before comparing
 * them. Because a dueOn that yields 0 is smaller than any real current timestamp, such an item
 * reads as past due.
 */
package app.request

import com.branelor.attachments.ui.models.AttachmentUI
import model.AttachmentType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class AssignmentUI(
    val streamId: String,
    val id: String,
    val author: AuthorUI,
    val content: String,
    val date: String,
    val time: String,
    val attachments: ArrayList<AttachmentUI>,
    val title: String,
    val maxPoints: String,
    val dueOn: String,
    val isOverdue: Boolean,
    val submission: AssignmentSubmissionUI,
    val googleClassroomId: String
) : RequestBase(StreamItemType.Assignment) {

    override fun getName() = id
    override fun getDescription() = streamId

    // Attachments that are not links.
    val nonLinkAttachments: ArrayList<AttachmentUI> =
        attachments.filterTo(ArrayList()) { it.attachmentType != AttachmentType.LINK }

    // True when the current time is later than the due date; unparsable dates count as 0.
    fun isPastDue() =
        LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")).toTimestamp()?.time.toLongOrZero() > dueOn.toTimestamp()?.time.toLongOrZero()

    /**
     * Compares all constructor fields, including both isOverdue and dueOn. The attachments
     * ArrayList compares element by element in order, so reordered items are unequal.
     * nonLinkAttachments is skipped because it follows from attachments.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssignmentUI) return false
        return streamId == other.streamId &&
                id == other.id &&
                author == other.author &&
                content == other.content &&
                date == other.date &&
                time == other.time &&
                attachments == other.attachments &&
                title == other.title &&
                maxPoints == other.maxPoints &&
                dueOn == other.dueOn &&
                isOverdue == other.isOverdue &&
                submission == other.submission &&
                googleClassroomId == other.googleClassroomId
    }

    /**
     * Mirrors equals field by field with factor 31, so equal assignments hash equally. The Boolean
     * isOverdue contributes 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = streamId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + maxPoints.hashCode()
        result = 31 * result + dueOn.hashCode()
        result = 31 * result + isOverdue.hashCode()
        result = 31 * result + submission.hashCode()
        result = 31 * result + googleClassroomId.hashCode()
        return result
    }

    /**
     * Lists the constructor fields only; the derived nonLinkAttachments is not printed.
     */
    override fun toString(): String {
        return "AssignmentUI(streamId=$streamId, id=$id, author=$author, content=$content, date=$date, " +
                "time=$time, attachments=$attachments, title=$title, maxPoints=$maxPoints, dueOn=$dueOn, " +
                "isOverdue=$isOverdue, submission=$submission, googleClassroomId=$googleClassroomId)"
    }
}
