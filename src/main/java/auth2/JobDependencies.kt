package auth2

import analytics2.AnalyticsTracker
import androidx.work.WorkManager
import app.auth.GetAuthUserUseCase
import app.chat.model2.PreferencesStore
import com.google.crypto.tink.internal.p_2

/**
 * What the sign-out ([LogoutJob]) works on: the signed-in user ([localeUseCase]), the app's scheduled work, which
 * stops with the session ([workScheduler]), the analytics, the user repository whose kept session and tokens are
 * revoked ([userRepository]) and the app's preferences, set back to their defaults ([preferences]).
 */
class JobDependencies(
    val localeUseCase: GetAuthUserUseCase,
    val workScheduler: WorkManager,
    val analytics: AnalyticsTracker,
    val userRepository: p_2,
    val preferences: PreferencesStore,
)
