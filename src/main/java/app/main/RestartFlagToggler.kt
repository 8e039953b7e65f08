/*
 * Flips the splash restart flag in the view model state, then runs the push check with the given
 * scope.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RestartFlagToggler(
    private val store: MainViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.mutableState.update {
            // Negating rather than setting gives every call a value different from the previous
            // state.
            it.copy(restartSplashAnimationBoolean = !it.restartSplashAnimationBoolean)
        }
        store.checkAndOpenPush(scope)
    }
}
