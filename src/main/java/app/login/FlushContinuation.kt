/*
 * Builds a suspend block that flushes the view model's event queue.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

internal fun flushContinuation(viewModel: LoginViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.eventQueue.flush()
}
