package app.classwork.assignments

import app.binding.FormQuestionSingleSelectItemBinding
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
