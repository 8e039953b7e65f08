package assignmentdetail

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import app.assignments.Assignment
import app.assignments.Content
import app.auth.GetAuthUserUseCase
import app.coroutines.Success
import app.model2.AuthUser
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.ContentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.TeacherUI
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import submissions.SubmissionRequest

/** What the assignment screen's main button does: turn in a response, or only mark the assignment done. */
enum class AssignmentAction { Submit, MarkAsDone }

/** An assignment's settings as the screen shows them: how it is assigned, whether a file must be turned in, its points. */
data class AssignmentSettings(val assignMode: String, val fileRequired: Boolean, val maxPoints: String)

/**
 * The assignment detail screen's state, as its loaded-assignment collector (StaffUiEventCollector case 11) fills it:
 * the response being written and its files, the assignment as shown, the main button's action and label, whether
 * the work is turned in, and the load error.
 */
class AssignmentDetailViewModel(
    application: Application,
    getAuthUser: GetAuthUserUseCase,
) : ViewModel() {

    val context: Context = application

    val selectedAttachments = h2.P_2<List<AttachmentUI>>()

    val responseText = h2.P_2<String>()

    var submissionRequest: SubmissionRequest? = null

    val assignmentUi = MutableStateFlow<AssignmentUI?>(null)

    val submitAction = h2.P_2<AssignmentAction>()

    val isTurnedIn = h2.P_2<Boolean>()

    val actionLabel = h2.P_2<String>()

    val assignmentSettings = h2.P_2<AssignmentSettings>()

    val error = h2.P_2<Int>()

    /** The signed-in account (guardians' accounts only look at the work). */
    val accountRepository = this

    val account: StateFlow<AuthUser?> =
        MutableStateFlow((getAuthUser.getUser() as? Success)?.result as AuthUser?)

    fun AuthUser.isViewOnly(): Boolean = isGuardian()

    /** The response's text. */
    val Content.body: String get() = content

    /** A file must be turned in: the button turns in a response; otherwise the student only marks it done. */
    val Assignment.submittable: Boolean get() = fileRequired

    val Assignment.settings: AssignmentSettings get() = AssignmentSettings(assignMode, fileRequired, maxPoints)

    fun showError(resId: Int) = error.k(resId)

    val assignmentMapper = this

    /** The assignment as the screen shows it, its dates in the device's language within the given formats. */
    fun toAssignmentUI(assignment: Assignment, dueAtFormat: String, createdAtFormat: String, turnedInAtFormat: String): AssignmentUI {
        val submission = assignment.submission
        val content = submission.content
        val teacher = assignment.teacher
        return AssignmentUI(
            id = assignment.id,
            classId = assignment.classId,
            teacher = TeacherUI(teacher.id, teacher.firstName, teacher.lastName, teacher.avatarUrl, teacher.userId),
            districtId = assignment.districtId,
            title = assignment.title,
            instructions = assignment.instructions,
            studentsIds = assignment.studentsIds.map { it.toString() },
            attachments = assignment.attachments.filterIsInstance<AttachmentUI>(),
            links = assignment.links.map { it.toString() },
            state = assignment.state,
            maxPoints = assignment.maxPoints,
            assignmentType = assignment.assignmentType,
            assignMode = assignment.assignMode,
            dueDateAtFormat = dueAtFormat,
            dueDateFormatted = day(assignment.dueDate),
            dueTimeFormatted = time(assignment.dueDate),
            dueDate = assignment.dueDate,
            dueTime = time(assignment.dueDate),
            scheduledAt = assignment.scheduledAt,
            createdAtFormat = createdAtFormat,
            createdDate = day(assignment.createdAt),
            createdTime = time(assignment.createdAt),
            updatedAt = assignment.updatedAt,
            fileRequired = assignment.fileRequired,
            submission = SubmissionUI(
                id = submission.id,
                classId = submission.classId,
                studentId = submission.studentId,
                assignmentId = submission.assignmentId,
                reviewed = submission.reviewed,
                turnedIn = submission.turnedIn,
                grade = submission.grade,
                draftGrade = submission.draftGrade,
                createdAt = submission.createdAt,
                updatedAt = submission.updatedAt,
                turnedInAtFormat = turnedInAtFormat,
                turnedInDate = day(submission.turnedInAt),
                turnedInTime = time(submission.turnedInAt),
                turnedInAt = submission.turnedInAt,
                reviewedAt = submission.reviewedAt,
                content = ContentUI(
                    id = content.id,
                    content = content.content,
                    feedback = content.feedback,
                    version = content.version,
                    createdAt = content.createdAt,
                    turnedAt = content.turnedAt,
                    attachments = content.attachments.filterIsInstance<AttachmentUI>(),
                ),
                feedback = content.feedback,
                studentName = listOf(submission.firstName, submission.lastName).filter { it.isNotEmpty() }.joinToString(" "),
            ),
            alternateLink = assignment.alternateLink,
        )
    }

    private fun local(iso: String) = iso.takeIf { it.isNotBlank() }?.let {
        runCatching { OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault()) }.getOrNull()
    }

    private fun day(iso: String) = local(iso)?.format(DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())).orEmpty()

    private fun time(iso: String) = local(iso)?.format(DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())).orEmpty()
}
