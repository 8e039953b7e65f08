package app.assignments

import android.app.Application
import com.branelor.assignments.provider.repository.models.AssignmentDTO
import com.branelor.assignments.provider.repository.models.AttachmentDTO
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.ContentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.TeacherUI
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The assignments' repository: one assignment with the student's submission from the rooms service,
 * mapped to what the assignment screens show (dates split into the day and time the screen's
 * "due/created/turned in" texts take, translated title and instructions when the server sent them).
 */
class AssignmentsRepository @Inject constructor(
    private val api: AssignmentApi,
    private val application: Application,
) {
    private val translatedIds = MutableStateFlow<Set<String>>(emptySet())

    /** The ids of the assignments loaded with the server's machine translation of their title and instructions. */
    val translatedAssignmentIds: StateFlow<Set<String>> = translatedIds

    /** The assignment [assignmentId], null when it could not be loaded. */
    suspend fun getAssignment(assignmentId: String): AssignmentUI? {
        val response = try {
            api.getAssignment(assignmentId)
        } catch (e: Exception) {
            return null
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return null
        return toAssignmentUI(body)
    }

    private fun toAssignmentUI(dto: AssignmentDTO): AssignmentUI {
        val submission = dto.submission
        val content = submission?.content
        @Suppress("UNNECESSARY_SAFE_CALL")
        val translated = dto.translatedAssignmentDTO?.takeIf { !it.title.isNullOrBlank() }
        val id = dto.id.orEmpty()
        translatedIds.value = if (translated != null) translatedIds.value + id else translatedIds.value - id
        return AssignmentUI(
            id = id,
            classId = dto.classId.orEmpty(),
            teacher = dto.teacher.let {
                TeacherUI(it?.id.orEmpty(), it?.firstName.orEmpty(), it?.lastName.orEmpty(), it?.avatarUrl.orEmpty(), it?.userId.orEmpty())
            },
            districtId = dto.districtId.orEmpty(),
            title = translated?.title ?: dto.title.orEmpty(),
            instructions = translated?.instructions?.takeIf { it.isNotBlank() } ?: dto.instructions.orEmpty(),
            studentsIds = dto.studentsIds.orEmpty(),
            attachments = dto.attachments.orEmpty().map(::toAttachmentUI),
            links = dto.links.orEmpty(),
            state = dto.state.orEmpty(),
            maxPoints = dto.maxPoints.orEmpty(),
            assignmentType = AssignmentType.entries.firstOrNull { it.name == dto.assignmentType } ?: AssignmentType.ASSIGNMENT_TYPE_UNSPECIFIED,
            assignMode = dto.assignMode.orEmpty(),
            dueDateAtFormat = application.getString(R.string.due_date_time),
            dueDateFormatted = day(dto.dueDate),
            dueTimeFormatted = time(dto.dueDate),
            dueDate = dto.dueDate.orEmpty(),
            dueTime = time(dto.dueDate),
            scheduledAt = dto.scheduledAt.orEmpty(),
            createdAtFormat = application.getString(R.string.created_date),
            createdDate = day(dto.createdAt),
            createdTime = time(dto.createdAt),
            updatedAt = dto.updatedAt.orEmpty(),
            fileRequired = dto.fileRequired == true,
            submission = SubmissionUI(
                id = submission?.id.orEmpty(),
                classId = submission?.classId.orEmpty(),
                studentId = submission?.studentId.orEmpty(),
                assignmentId = submission?.assignmentId.orEmpty(),
                reviewed = submission?.reviewed == true,
                turnedIn = submission?.turnedIn == true,
                grade = submission?.grade.orEmpty(),
                draftGrade = submission?.draftGrade.orEmpty(),
                createdAt = submission?.createdAt.orEmpty(),
                updatedAt = submission?.updatedAt.orEmpty(),
                turnedInAtFormat = application.getString(R.string.turned_in_date),
                turnedInDate = day(submission?.turnedInAt),
                turnedInTime = time(submission?.turnedInAt),
                turnedInAt = submission?.turnedInAt.orEmpty(),
                reviewedAt = submission?.reviewedAt.orEmpty(),
                content = ContentUI(
                    id = content?.id.orEmpty(),
                    content = content?.content.orEmpty(),
                    feedback = content?.feedback.orEmpty(),
                    version = content?.version.orEmpty(),
                    createdAt = content?.createdAt.orEmpty(),
                    turnedAt = content?.turnedAt.orEmpty(),
                    attachments = content?.attachments.orEmpty().map(::toAttachmentUI),
                ),
                feedback = content?.feedback.orEmpty(),
                studentName = listOfNotNull(submission?.firstName, submission?.lastName).joinToString(" "),
            ),
            alternateLink = dto.alternateLink.orEmpty(),
        )
    }

    private fun toAttachmentUI(dto: AttachmentDTO) = AttachmentUI(
        id = dto.id.orEmpty(),
        fileName = dto.fileName.orEmpty(),
        url = dto.url.orEmpty(),
        mimeType = dto.mimeType.orEmpty(),
        isFlagged = dto.isFlagged,
        altText = dto.altText.orEmpty(),
    )

    private fun local(iso: String?) = iso?.takeIf { it.isNotBlank() }?.let {
        runCatching { OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault()) }.getOrNull()
    }

    /** "Mar 4" in the device's language, empty without a date. */
    private fun day(iso: String?) = local(iso)?.format(DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())).orEmpty()

    /** "3:05 PM" in the device's language, empty without a date. */
    private fun time(iso: String?) = local(iso)?.format(DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())).orEmpty()
}
