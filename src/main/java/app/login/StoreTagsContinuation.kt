/*
 * Builds a suspend block that stores the user's tags through the view model's tags repository.
 */
package app.login

import app.model3.RoomsUser
import kotlinx.coroutines.CoroutineScope

internal fun storeTagsContinuation(
    viewModel: LoginViewModel,
    roomsUser: RoomsUser,
): suspend CoroutineScope.() -> Unit = {
    viewModel.tagsRepository.storeTags(roomsUser.tags)
}
