/*
 * Models an assignment for display: its text, attachments, points, due date, submission, classroom
 * ids, links and translation flag are fixed at construction. Equality and hashing cover every
 * constructor field but not isPastDue. That value is recomputed from the clock on each read, so it
 * can change between calls while isOverdue stays as given.
 */
package assignment

import android.support.v4.media.session.c_2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import app.utils.StringUtils
import app.attachments.AttachmentLink as Link
import app.request.toTimestamp
import com.branelor.attachments.ui.models.AttachmentUI as Material

class AssignmentUI2(val id: String,
    val title: String,
    val instructions: String,
    val attachments: ArrayList<Material>,
    val maxPoints: String,
    val dueOn: Calendar,
    val isOverdue: Boolean,
    val submission: AssignmentSubmission,
    val googleClassroomId: String,
    val alternateLink: String,
    val links: List<Link>,
    val isTranslated: Boolean) {

    // True when the current local time is later than the due date; an unparsable time counts as zero.
    val isPastDue: Boolean
        get() {
            val currentTime = LocalDateTime.now()
            // The pattern keeps whole seconds and no zone offset, so the millisecond value depends
            // on how toTimestamp reads a zoneless time.
            val currentTimeInUTC = currentTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
            val currentTimeMilliSecond = StringUtils.orZero(currentTimeInUTC.toTimestamp()?.time)
            // timeInMillis is the instant since the epoch, whatever time zone dueOn carries.
            val dueDateMillisecond = dueOn.timeInMillis

            // The comparison is strict: due at 1000 ms and now at 2000 ms gives true, while both
            // at 2000 ms gives false. A zero current time makes any positive due date not past
            // due.
            if (dueDateMillisecond < currentTimeMilliSecond) {
                return true
            }
            return false
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssignmentUI2) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (instructions != other.instructions) return false
        if (attachments != other.attachments) return false
        if (maxPoints != other.maxPoints) return false
        if (dueOn != other.dueOn) return false
        if (isOverdue != other.isOverdue) return false
        if (submission != other.submission) return false
        if (googleClassroomId != other.googleClassroomId) return false
        if (alternateLink != other.alternateLink) return false
        if (links != other.links) return false
        if (isTranslated != other.isTranslated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + instructions.hashCode()
        // The attachments and links lists compare and hash by their elements in order, so two
        // lists holding equal items in the same order match.
        result = 31 * result + attachments.hashCode()
        result = 31 * result + maxPoints.hashCode()
        result = 31 * result + dueOn.hashCode()
        result = 31 * result + isOverdue.hashCode()
        result = 31 * result + submission.hashCode()
        result = 31 * result + googleClassroomId.hashCode()
        result = 31 * result + alternateLink.hashCode()
        result = 31 * result + links.hashCode()
        result = 31 * result + isTranslated.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssignmentUI(id=$id, title=$title, instructions=$instructions, attachments=$attachments, maxPoints=$maxPoints, dueOn=$dueOn, isOverdue=$isOverdue, submission=$submission, googleClassroomId=$googleClassroomId, alternateLink=$alternateLink, links=$links, isTranslated=$isTranslated)"
    }
}
