/*
 * Builds the confirm action that SubmitAssignmentObserver passes to its exit dialog as
 * SubmitAssignmentFragmentCallback(fragment, 1). Index 0 instead gives access to WorkManager, and
 * invoke reads the fragment only when it is called.
 */
package app.submit.assignment

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.branelor.submit.assignment.SubmitAssignmentFragment
import kotlinx.coroutines.launch

// Index 0 provides the WorkManager instance; any other index uploads the attachments and leaves the screen.
class SubmitAssignmentFragmentCallback(private val fragment: SubmitAssignmentFragment, private val index: Int) :
    Function0<Any> {
    override fun invoke(): Any = with(fragment) {
        when (index) {
            0 -> {
                WorkManager.getInstance(requireContext())
            }
            else -> {
                viewModel.viewModelScope.launch {

                    viewModel.uploadFileAttachments()
                }
                // popBackStack runs as soon as launch returns; it does not wait for
                // uploadFileAttachments to finish.
                findNavController().popBackStack()
                // Gives this branch a Unit result instead of popBackStack's Boolean.
                Unit
            }
        }
    }


}
