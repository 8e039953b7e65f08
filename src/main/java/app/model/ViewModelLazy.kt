package app.model

import analytics2.AnalyticsTracker
import auth2.LockedSessionAction
import com.google.crypto.tink.internal.p_2
import kotlinx.coroutines.sync.Mutex

/**
 * The "set user logged in" use case, the sign-in's last step (AccessDependencies.setUserLoggedInUseCase), under
 * the name the release build left it: marks the kept user signed in in the user [repository] ([p_2.S]), then
 * [refresh]es what follows the signed-in user (the analytics' client), one at a time ([mutex], [LockedSessionAction]).
 */
class ViewModelLazy(
    val repository: p_2,
    private val mutex: Mutex,
    private val analytics: AnalyticsTracker,
) {
    suspend operator fun invoke() = LockedSessionAction(mutex, this).run()

    /** The analytics identify the signed-in user's client. */
    fun refresh() = analytics.identifyClientId()
}
