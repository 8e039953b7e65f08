package app.classwork.assignments

import com.branelor.chippewahillsmi.databinding.ClassworkListFragmentBinding
import com.branelor.classwork.ui.ClassworkListFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The classwork list's collectors while the screen is started (what the Java ClassworkListLoader launches): the
 * assignments' pages handed to the adapter, and the list's load states shown on [binding]'s views.
 */
internal suspend fun ClassworkListFragment.classworkListLoader(binding: ClassworkListFragmentBinding) = coroutineScope {
    launch { collectPagingFlowContinuation(this@classworkListLoader) }
    launch { collectLoadStatesContinuation(this@classworkListLoader, binding) }
}

/** [collectPagingFlowContinuation] as the block ClassworkListLoader launches (its continuation is not needed). */
class CollectPagingFlowContinuation(
    private val fragment: ClassworkListFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = scope.collectPagingFlowContinuation(fragment)
}

/** [collectLoadStatesContinuation] as the block ClassworkListLoader launches. */
class CollectLoadStatesContinuation(
    private val binding: ClassworkListFragmentBinding,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val fragment: ClassworkListFragment,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = scope.collectLoadStatesContinuation(fragment, binding)
}
