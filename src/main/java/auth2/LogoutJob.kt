package auth2

import analytics2.AnalyticsTracker
import app.auth.AuthRepository
import app.coroutines.Success
import app.model2.AuthUser
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Signs the current user out.
 *
 * Steps, all while holding [mutex]:
 * 1. If the current user is logged in, signals the work scheduler and logs the
 *    `"logged_out"` analytics event.
 * 2. Revokes the session in the auth repository.
 * 3. Resets the preferences to defaults.
 * 4. Restarts analytics session tracking.
 */
class LogoutJob(
    private val mutex: Mutex,
    private val dependencies: JobDependencies,
) {
    /**
     * Executes the full logout sequence.
     *
     * The work scheduler and the `"logged_out"` event are only touched when the
     * current user (read via [JobDependencies.localeUseCase]) is logged in.
     */
    suspend operator fun invoke() {
        mutex.withLock {
            val cachedUser = dependencies.localeUseCase.getCurrentUser()
            // A failed lookup skips only the cancel and the event; revoke, reset and restart still
            // run.
            if (cachedUser is Success && (cachedUser.result as AuthUser).isLoggedIn) {
                dependencies.workScheduler.cancelAllWork()

                val eventName = "logged_out"
                val properties = emptyMap<String, Any>()
                dependencies.analytics.trackEvent(eventName, properties)
            }

            // Revocation runs whether or not the user was logged in.
            val authRepo: AuthRepository = dependencies.userRepository.C
            authRepo.revokeSession()

            dependencies.preferences.loadDefaults()
            // Sessions restart only after preferences are back to defaults.
            dependencies.analytics.startSessions()
        }
    }
}
