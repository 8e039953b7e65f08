/*
 * Returns a flow collector for the assignment screen, and the id picks its role. With id 0 each
 * value must be a FormState: a successful submission shows a status snackbar, and a sent message
 * shows one and then leaves the screen. Any other id treats each value as a message id string. It
 * enqueues a one-time AssignmentMessageThreadWorker with that id as input and watches the work's
 * status.
 */
package app.submit.assignment

import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.ui.showStatusSnackbarWithAction
import com.branelor.chippewahillsmi.R
import com.branelor.submit.assignment.ViewAssignmentFragment
import com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker
import kotlinx.coroutines.flow.FlowCollector

// Id 0 handles form results; any other id schedules the message thread worker for a message id.
fun AssignmentMessageCollector(
    fragment: ViewAssignmentFragment,
    id: Int,
) = FlowCollector<Any?> {
    when (id) {
        0 -> {
            when (it as FormState) {
                is SubmitSuccess -> {
                    val binding = fragment.getBinding()
                    binding.root.showStatusSnackbarWithAction(
                        messageRes = R.string.submit_assignment_success,
                    )
                }

                is MessageSent -> {
                    val binding = fragment.getBinding()
                    binding.root.showStatusSnackbarWithAction(
                        messageRes = R.string.message_sent,
                    )
                    fragment.findNavController().navigateUp()
                }
            }
        }

        else -> {
            val messageId = it as String
            val workRequest = OneTimeWorkRequestBuilder<AssignmentMessageThreadWorker>()
                .setInputData(workDataOf("message_id" to messageId))
                .build()
            // The status LiveData is observed with the view lifecycle owner, so updates stop once
            // the fragment's view is destroyed. Observer id 10 falls into the WorkInfo branch of
            // AssignmentViewObserver, which reports a failed send or syncs attachments on success.
            val workManager = fragment.getLazyStatus()
            workManager.value.enqueue(workRequest)
            workManager.value
                .getWorkInfoByIdLiveData(workRequest.id)
                .observe(fragment.getViewLifecycleOwner(), AssignmentViewObserver(fragment, 10))
        }
    }
}
