/*
 * Collects the view model's paging flow into the adapter. collectLatest matters because submitData
 * suspends while data is shown, so each new PagingData cancels the previous submission.
 */
package app.classwork.assignments

import com.branelor.classwork.ui.ClassworkListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.collectPagingFlowContinuation(classworkListFragment: ClassworkListFragment) {
    classworkListFragment.viewModel.assignmentsFlow.collectLatest {
        @Suppress("UNCHECKED_CAST") classworkListFragment.adapterSubmitContinuation(it as androidx.paging.PagingData<assignment.AssignmentUI2>)
    }
}
