package app.submit.assignment

import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.branelor.submit.assignment.ViewAssignmentFragment

// Id 0 supplies the WorkManager instance; any other id confirms leaving the screen.
fun AssignmentFragmentAction(
    fragment: ViewAssignmentFragment,
    id: Int,
): () -> Any = {
    when (id) {
        // Id 0 returns the WorkManager itself, so callers get a value from this lambda rather than
        // a side effect.
        0 -> {
            WorkManager.getInstance(fragment.requireContext())
        }

        else -> {
            // Attachments are uploaded before navigating up, while the fragment and its viewModel
            // are still reachable.
            fragment.viewModel.uploadFileAttachments()
            fragment.findNavController().navigateUp()
            // Unit is returned instead of navigateUp's Boolean result.
            Unit
        }
    }
}
