/*
 * Builds a suspend block that refreshes the view model's events repository.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

internal fun refreshEventsContinuation(viewModel: LoginViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.eventsRepository.refresh()
}
