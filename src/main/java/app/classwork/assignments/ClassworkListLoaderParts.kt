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
