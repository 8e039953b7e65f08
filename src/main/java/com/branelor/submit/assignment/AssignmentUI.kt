/*
 * Holds one assignment's display data, including nested teacher, submission and attachment values,
 * and flattens it into an Android Parcel. Date text is built by filling a stored format pattern
 * with a separately stored date and time string. Serialization writes every field in a fixed
 * order, so any reader of this parcel must consume the values in exactly that sequence.
 */
package com.branelor.submit.assignment

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.assignments.AssignmentType
import com.branelor.attachments.ui.models.AttachmentUI
import app.chat.dto.TypedParcelCreator

@Keep
data class AssignmentUI(
    val id: String = "",
    val classId: String = "",
    val teacher: TeacherUI = TeacherUI(),
    val districtId: String = "",
    val title: String = "",
    val instructions: String = "",
    val studentsIds: List<String> = emptyList(),
    val attachments: List<AttachmentUI> = emptyList(),
    val links: List<String> = emptyList(),
    val state: String = "",
    val maxPoints: String = "",
    val assignmentType: AssignmentType = AssignmentType.ASSIGNMENT_TYPE_UNGRADED,
    val assignMode: String = "",
    val dueDateAtFormat: String = "",
    val dueDateFormatted: String = "",
    val dueTimeFormatted: String = "",
    val dueDate: String = "",
    val dueTime: String = "",
    val scheduledAt: String = "",
    val createdAtFormat: String = "",
    val createdDate: String = "",
    val createdTime: String = "",
    val updatedAt: String = "",
    val fileRequired: Boolean = false,
    val showPlaceholder: Boolean = false,
    val submission: SubmissionUI = SubmissionUI(),
    val googleClassroomId: String = "",
    val alternateLink: String = ""
) : Parcelable {

    @SuppressLint("StringFormatTrivial")
    fun getFormattedDueDate(): String {
        // The pattern receives two arguments, date then time; for example a pattern "%s, %s" with
        // "D" and "T" gives "D, T".
        return String.format(dueDateAtFormat, dueDateFormatted, dueTimeFormatted)
    }

    @SuppressLint("StringFormatTrivial")
    fun getFormattedCreateDate(): String {
        // Same two-argument fill as the due date, here using the creation pattern with the created
        // date and time.
        return String.format(createdAtFormat, createdDate, createdTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(classId)
        // The teacher writes its fields straight into this parcel rather than through
        // writeParcelable, so no class name precedes them.
        teacher.writeToParcel(dest, flags)
        dest.writeString(districtId)
        dest.writeString(title)
        dest.writeString(instructions)
        dest.writeStringList(studentsIds)
        // The count comes first so a reader knows how many attachment entries follow; each
        // attachment is then written via writeParcelable.
        dest.writeInt(attachments.size)
        attachments.forEach { attachment -> dest.writeParcelable(attachment, flags) }
        dest.writeStringList(links)
        dest.writeString(state)
        dest.writeString(maxPoints)
        // The enum is stored by its name, so renaming a constant changes what is written.
        dest.writeString(assignmentType.name)
        dest.writeString(assignMode)
        dest.writeString(dueDateAtFormat)
        dest.writeString(dueDateFormatted)
        dest.writeString(dueTimeFormatted)
        dest.writeString(dueDate)
        dest.writeString(dueTime)
        dest.writeString(scheduledAt)
        dest.writeString(createdAtFormat)
        dest.writeString(createdDate)
        dest.writeString(createdTime)
        dest.writeString(updatedAt)
        // Booleans are encoded as 1 for true and 0 for false.
        dest.writeInt(if (fileRequired) 1 else 0)
        dest.writeInt(if (showPlaceholder) 1 else 0)
        submission.writeToParcel(dest, flags)
        dest.writeString(googleClassroomId)
        dest.writeString(alternateLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssignmentUI> = TypedParcelCreator(15)
    }
}
