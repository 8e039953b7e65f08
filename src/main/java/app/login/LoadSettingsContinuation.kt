/*
 * Builds a suspend block that loads the user's settings, keyed by settingsId, from the settings
 * repository.
 */
package app.login

import app.model3.RoomsUser
import kotlinx.coroutines.CoroutineScope

internal fun loadSettingsContinuation(
    viewModel: LoginViewModel,
    roomsUser: RoomsUser,
): suspend CoroutineScope.() -> Unit = {
    viewModel.settingsRepository.load(roomsUser.settingsId)
}
