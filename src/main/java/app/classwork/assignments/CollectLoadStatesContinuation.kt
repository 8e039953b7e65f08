/*
 * Sends each load state from the list adapter to updateViewsStateContinuation, which sets which
 * views are visible. collectLatest drops the handling of an older state once a newer state
 * arrives.
 */
package app.classwork.assignments

import com.branelor.chippewahillsmi.databinding.ClassworkListFragmentBinding as FormQuestionSingleSelectItemBinding // the classwork list's binding
import com.branelor.classwork.ui.ClassworkListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.collectLoadStatesContinuation(
    classworkListFragment: ClassworkListFragment,
    binding: FormQuestionSingleSelectItemBinding,
) {
    classworkListFragment.adapter.loadStateFlow.collectLatest {
        classworkListFragment.updateViewsStateContinuation(it, binding)
    }
}
