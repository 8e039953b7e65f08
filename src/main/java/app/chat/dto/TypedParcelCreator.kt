package app.chat.dto

import android.os.Parcel
import android.os.Parcelable
import app.assignments.AssignmentType
import app.attachments.AttachmentLink
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Reporter
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.ContentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.TeacherUI
import documents.OwnerUI
import form.ui.FormBrandElement

/**
 * One Parcelable.Creator for several of the app's hand-written Parcelables; [kind] selects the
 * class. Each branch reads the fields in the order the class's writeToParcel writes them.
 */
class TypedParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        KIND_FLAG_DETAILS -> FlagDetails(
            reportedBy = Reporter(
                id = parcel.readString().orEmpty(),
                firstName = parcel.readString().orEmpty(),
                friendlyId = parcel.readString().orEmpty(),
                lastName = parcel.readString().orEmpty(),
                userId = parcel.readString().orEmpty(),
            ),
            status = parcel.readString().orEmpty(),
            messageFlagId = parcel.readString().orEmpty(),
            resolvedAt = parcel.readString().orEmpty(),
            resolutionType = parcel.readString().orEmpty(),
        )

        KIND_OWNER -> OwnerUI(
            arn = parcel.readString().orEmpty(),
            avatar = parcel.readString().orEmpty(),
            email = parcel.readString().orEmpty(),
            name = parcel.readString().orEmpty(),
        )

        KIND_ATTACHMENT_LINK -> AttachmentLink(parcel.readString().orEmpty())

        KIND_ATTACHMENT_UI -> readAttachmentUI(parcel)

        KIND_ASSIGNMENT_UI -> readAssignmentUI(parcel)

        KIND_CONTENT_UI -> readContentUI(parcel)

        KIND_SUBMISSION_UI -> readSubmissionUI(parcel)

        KIND_FORM_BRAND -> FormBrandElement(
            id = parcel.readString().orEmpty(),
            name = parcel.readString().orEmpty(),
            primaryColor = parcel.readString().orEmpty(),
            logo = parcel.readString().orEmpty(),
        )

        else -> throw IllegalArgumentException("No Parcelable of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        KIND_FLAG_DETAILS -> arrayOfNulls<FlagDetails>(size)
        KIND_OWNER -> arrayOfNulls<OwnerUI>(size)
        KIND_ATTACHMENT_LINK -> arrayOfNulls<AttachmentLink>(size)
        KIND_ATTACHMENT_UI -> arrayOfNulls<AttachmentUI>(size)
        KIND_ASSIGNMENT_UI -> arrayOfNulls<AssignmentUI>(size)
        KIND_CONTENT_UI -> arrayOfNulls<ContentUI>(size)
        KIND_SUBMISSION_UI -> arrayOfNulls<SubmissionUI>(size)
        KIND_FORM_BRAND -> arrayOfNulls<FormBrandElement>(size)
        else -> throw IllegalArgumentException("No Parcelable of kind $kind")
    } as Array<T?>

    // The classroom models: read in the order their writeToParcel writes.
    private fun readAttachmentUI(parcel: Parcel) = AttachmentUI(
        id = parcel.readString().orEmpty(),
        fileName = parcel.readString().orEmpty(),
        url = parcel.readString().orEmpty(),
        mimeType = parcel.readString().orEmpty(),
        fileSize = parcel.readString().orEmpty(),
        createdAt = parcel.readString().orEmpty(),
        isFlagged = parcel.readInt() != 0,
        thumbnail = parcel.readString().orEmpty(),
        altText = parcel.readString().orEmpty(),
    )

    @Suppress("DEPRECATION")
    private fun readAttachmentList(parcel: Parcel): List<AttachmentUI> =
        List(parcel.readInt()) { parcel.readParcelable<AttachmentUI>(AttachmentUI::class.java.classLoader) }
            .filterNotNull()

    private fun readContentUI(parcel: Parcel) = ContentUI(
        id = parcel.readString().orEmpty(),
        content = parcel.readString().orEmpty(),
        feedback = parcel.readString().orEmpty(),
        version = parcel.readString().orEmpty(),
        createdAt = parcel.readString().orEmpty(),
        turnedAt = parcel.readString().orEmpty(),
        attachments = readAttachmentList(parcel),
    )

    private fun readSubmissionUI(parcel: Parcel) = SubmissionUI(
        id = parcel.readString().orEmpty(),
        classId = parcel.readString().orEmpty(),
        studentId = parcel.readString().orEmpty(),
        assignmentId = parcel.readString().orEmpty(),
        reviewed = parcel.readInt() != 0,
        turnedIn = parcel.readInt() != 0,
        grade = parcel.readString().orEmpty(),
        draftGrade = parcel.readString().orEmpty(),
        createdAt = parcel.readString().orEmpty(),
        updatedAt = parcel.readString().orEmpty(),
        turnedInAtFormat = parcel.readString().orEmpty(),
        turnedInDate = parcel.readString().orEmpty(),
        turnedInTime = parcel.readString().orEmpty(),
        turnedInAt = parcel.readString().orEmpty(),
        reviewedAt = parcel.readString().orEmpty(),
        content = readContentUI(parcel),
        feedback = parcel.readString().orEmpty(),
        studentName = parcel.readString().orEmpty(),
    )

    private fun readAssignmentUI(parcel: Parcel) = AssignmentUI(
        id = parcel.readString().orEmpty(),
        classId = parcel.readString().orEmpty(),
        teacher = TeacherUI(
            id = parcel.readString().orEmpty(),
            firstName = parcel.readString().orEmpty(),
            lastName = parcel.readString().orEmpty(),
            avatarUrl = parcel.readString().orEmpty(),
            userId = parcel.readString().orEmpty(),
        ),
        districtId = parcel.readString().orEmpty(),
        title = parcel.readString().orEmpty(),
        instructions = parcel.readString().orEmpty(),
        studentsIds = parcel.createStringArrayList().orEmpty(),
        attachments = readAttachmentList(parcel),
        links = parcel.createStringArrayList().orEmpty(),
        state = parcel.readString().orEmpty(),
        maxPoints = parcel.readString().orEmpty(),
        assignmentType = parcel.readString()
            ?.let { runCatching { AssignmentType.valueOf(it) }.getOrNull() }
            ?: AssignmentType.ASSIGNMENT_TYPE_UNGRADED,
        assignMode = parcel.readString().orEmpty(),
        dueDateAtFormat = parcel.readString().orEmpty(),
        dueDateFormatted = parcel.readString().orEmpty(),
        dueTimeFormatted = parcel.readString().orEmpty(),
        dueDate = parcel.readString().orEmpty(),
        dueTime = parcel.readString().orEmpty(),
        scheduledAt = parcel.readString().orEmpty(),
        createdAtFormat = parcel.readString().orEmpty(),
        createdDate = parcel.readString().orEmpty(),
        createdTime = parcel.readString().orEmpty(),
        updatedAt = parcel.readString().orEmpty(),
        fileRequired = parcel.readInt() != 0,
        showPlaceholder = parcel.readInt() != 0,
        submission = readSubmissionUI(parcel),
        googleClassroomId = parcel.readString().orEmpty(),
        alternateLink = parcel.readString().orEmpty(),
    )

    private companion object {
        const val KIND_FLAG_DETAILS = 0
        const val KIND_ATTACHMENT_UI = 4
        const val KIND_ASSIGNMENT_UI = 15
        const val KIND_CONTENT_UI = 16
        const val KIND_SUBMISSION_UI = 17
        const val KIND_OWNER = 5
        const val KIND_ATTACHMENT_LINK = 11
        const val KIND_FORM_BRAND = 18
    }
}
