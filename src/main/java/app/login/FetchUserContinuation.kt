package app.login

import app.model3.Ward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Returns a block that collects classes only until the first emission, then cancels whichever
 * scope runs it.
 */
internal fun fetchUserContinuation(
    viewModel: LoginViewModel,
    ward: Ward,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    viewModel.classesRepository
        .observeClasses(ward.id.toString(), ward.name)
        .collect {
            // Stops the surrounding scope once the first result has arrived.
            scope.cancel()
        }
}
