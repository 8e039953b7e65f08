/*
 * Waits briefly, reads which subscriptions are enabled, then runs school setup and rooms sync side
 * by side in the receiver scope.
 */
package app.session3

import app.serialization.unwrap
import app.usecase.GetCurrentLocaleUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedSyncLauncher(private val scope: GetCurrentLocaleUseCase) {

    suspend fun CoroutineScope.launchSync() {
        delay(100)
        // If unwrapping gives null, nothing is launched.
        val subscriptions = scope.getEnabledSubscriptions().unwrap() ?: return

        // Each launch is a separate child of the receiver scope, so the two syncs run
        // concurrently.
        launch {
            if (subscriptions.mediaSubscription.enabled) {
                scope.schoolSetupUseCase()
            }
        }

        launch {
            if (subscriptions.roomsSubscription.enabled) {
                scope.roomsSyncUseCase()
            }
        }
    }

}
