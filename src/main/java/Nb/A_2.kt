package Nb

import app.behavior.StudentOverviewViewModel
import kotlinx.coroutines.CoroutineScope

/** The student overview's pull to refresh (ActionDispatcher case 19): the overview is synced again. */
internal class A_2(
    private val viewModel: StudentOverviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.syncOverview()
}
