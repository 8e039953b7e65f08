/*
 * Re-runs checkSubscription on each auth-state emission; collectLatest cancels an unfinished check
 * when a newer emission arrives.
 */
package app.settings

import app.serialization.asResult
import kotlinx.coroutines.flow.collectLatest

suspend fun NotificationSettingsViewModel.observeDataCoroutine() {
    getUserTimeZoneUseCase.observeAuthState().asResult().collectLatest {
        checkSubscription()
    }
}
