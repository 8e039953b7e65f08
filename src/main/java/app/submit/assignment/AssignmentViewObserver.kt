/*
 * Builds the fragment's observer callbacks. The id picks one case, which casts the incoming value
 * to the type that source emits and updates the assignment screen. Most cases read
 * fragment.binding with !!, so a callback may only fire while the fragment's view exists. Case 0
 * binds a whole AssignmentUI. Cases 1 to 9 handle single values such as error messages, one-shot
 * events, the selected attachment index and exit requests. Any other id handles WorkInfo updates,
 * which AssignmentMessageCollector wires up with id 10.
 */
package app.submit.assignment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.dialog.createAlertDialog
import app.chat.model2.ClassesUiState as Event
import app.ui.hideKeyboard
import app.ui.showStatusSnackbarWithAction
import app.ui.showStatusSnackbarWithDefaults
import app.util.BooleanUtils
import com.branelor.chippewahillsmi.R
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.ViewAssignmentFragment

// The id selects which of the fragment's observed sources this callback handles.
fun AssignmentViewObserver(
    fragment: ViewAssignmentFragment,
    id: Int,
): (Any?) -> Unit = { it: Any? ->
    when (id) {
        0 -> {
            val assignment = it as AssignmentUI
            val binding = fragment.binding!!
            // The card is shown only when the assignment has a non-empty id.
            binding.root.isVisible = assignment.id.isNotEmpty()
            binding.label.text = assignment.submission.content.content.ifEmpty {
                fragment.getString(R.string.empty_submission_text_placeholder)
            }
            binding.cvGrade.isVisible = assignment.submission.grade.isNotEmpty()
            // The grade card is hidden when the grade is empty, and the format string receives the
            // grade first and maxPoints second.
            binding.time.text = fragment.getString(R.string.submission_grade).format(
                assignment.submission.grade,
                assignment.maxPoints,
            )
            (binding.recycler as android.widget.TextView).text = assignment.submission.feedback
            binding.etlAttachments.apply {
                isVisible = assignment.submission.content.attachments.isNotEmpty()
                setAttachments(assignment.submission.content.attachments)
                // A click writes index 0 into selectedAssignmentIndexView, the same value that
                // case 5 resets to -1 after navigating.
                setOnClickListener { fragment.viewModel.selectedAssignmentIndexView.value = 0 }
            }
            binding.footer.text = assignment.title
            binding.footer.contentDescription = assignment.title
            binding.tvInstructions.apply {
                contentDescription = assignment.instructions
                isVisible = assignment.instructions.isNotEmpty()
                setExpandableText(assignment.instructions)
            }
            binding.bOptions.apply {
                // The chip shows the turn-in state's toString() and appears only for Graded; its
                // colour is teal60 for Reviewed and colorError otherwise.
                isVisible = fragment.viewModel.turnInState.value == TurnInState.Graded
                text = fragment.viewModel.turnInState.value.toString()
                chipBackgroundColor = ContextCompat.getColorStateList(
                    fragment.requireContext(),
                    if (fragment.viewModel.turnInState.value == TurnInState.Reviewed) {
                        R.color.teal60
                    } else {
                        R.color.colorError
                    },
                )
            }
            binding.attachmentsList.apply {
                isVisible = assignment.attachments.isNotEmpty()
                setAttachments(assignment.attachments)
            }
            binding.subtitle.apply {
                contentDescription = assignment.getFormattedDueDate()
                text = assignment.getFormattedDueDate()
            }
            // The own-submission card is hidden when the signed-in user reports isGuardian().
            binding.cvYourSubmission.isVisible =
                !BooleanUtils.isTrue(fragment.viewModel.authUser.value?.isGuardian())
        }

        1 -> {
            val messageId = it as Int
            val binding = fragment.binding!!
            // The value is a string resource id, shown as a failure snackbar.
            binding.root.showStatusSnackbarWithAction(
                messageRes = messageId,
                isFailure = true,
            )
        }

        2 -> {
            // Any non-null Boolean hides the keyboard, false included, because run does not test
            // the value; null does nothing.
            val event = it as Boolean?
            event?.run {
                val binding = fragment.binding!!
                binding.root.hideKeyboard()
            }
        }

        3 -> {
            (it as Event?)?.run {
                // Only a true result from getContentIfNotHandled() acts; null or false skip both
                // the error snackbar and the reset of haveQuestion.
                if (getContentIfNotHandled() == true) {
                    val binding = fragment.binding!!
                    binding.root.showStatusSnackbarWithDefaults(
                        message = fragment.getString(R.string.error_banner_content),
                        isError = true,
                    )
                    val binding1 = fragment.binding!!
                    binding1.haveQuestion.reset()
                }
            }
        }

        4 -> {
            (it as Event?)?.run {
                // Same check as case 3, but it shows a success snackbar naming the assignment's
                // teacher.
                if (getContentIfNotHandled() == true) {
                    val binding = fragment.binding!!
                    binding.root.showStatusSnackbarWithDefaults(
                        message = fragment.getString(
                            R.string.message_sent_to,
                            fragment.viewModel.assignment.value?.teacher?.fullName,
                        ),
                        isError = false,
                    )
                    val binding1 = fragment.binding!!
                    binding1.haveQuestion.reset()
                }
            }
        }

        5 -> {
            val index = it as Int?
            if (index != -1) {
                val binding = fragment.binding!!
                val navController = binding.root.findNavController()
                val attachments = fragment.viewModel.attachments.value ?: emptyList()
                val position = index!!
                val bundle = Bundle()
                // The viewer gets the full attachment list, empty if the LiveData holds no value,
                // plus the start position and an enabled download button.
                bundle.putParcelableArray("attachments", attachments.toTypedArray())
                bundle.putInt("position", position)
                bundle.putBoolean("download_button_enabled", true)
                navController.navigate(R.id.attachment_graph, bundle, null, null)
                // After -1 is written back, a later delivery of this value is skipped by the check
                // above instead of opening the viewer again.
                fragment.viewModel.selectedAssignmentIndexView.value = -1
            }
        }

        6 -> {
            val isCorrect = it as Boolean
            val binding = fragment.binding!!
            binding.icon.isVisible = isCorrect
        }

        7 -> {
            val it = it as Boolean?
            val binding = fragment.binding!!
            binding.progressIndicatorContainer.isVisible = BooleanUtils.isTrue(it)
        }

        8 -> {
            val it = it as Boolean
            // For example, true for a non-guardian opens the exit dialog, whose action uploads
            // file attachments and then navigates up; false, or any value for a guardian,
            // navigates up at once without uploading.
            if (it && !BooleanUtils.isTrue(fragment.viewModel.authUser.value?.isGuardian())) {
                fragment.requireContext().createAlertDialog(
                    R.string.create_exit_title,
                    R.string.create_exit_message,
                    AssignmentFragmentAction(fragment, 1),
                )
            } else {
                fragment.findNavController().navigateUp()
            }
        }

        9 -> {
            val message = it as String
            val binding = fragment.binding!!
            // The same text is announced to accessibility services and set as the toolbar title.
            binding.root.announceForAccessibility(message)

            val binding1 = fragment.binding!!
            binding1.assignmentToolbar.also {
                it.title = message
            }
        }

        else -> {
            // Only FAILED and SUCCEEDED act here; ENQUEUED, RUNNING and other states are ignored
            // until a later update arrives.
            val workInfoStatus = it as androidx.work.WorkInfo
            if (workInfoStatus.state === androidx.work.WorkInfo.State.FAILED) {
                fragment.viewModel.onMessageSendFailed()
            }
            if (workInfoStatus.state === androidx.work.WorkInfo.State.SUCCEEDED) {
                fragment.viewModel.syncAttachments()
            }
        }
    }
}
