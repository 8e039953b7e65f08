package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whether a user is signed in, from the signed-in user's flow (the settings screen's auth state: its user card and
 * log-out button show only then). [variant] is the release build's case number of this flow class (2 here).
 */
class AuthStateFlow(
    private val authUser: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        authUser.collect { collector.emit(it != null) }
    }
}
