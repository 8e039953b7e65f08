// Stand-in for the block Amplitude's client launches on its scope at start (the SuspendLambda of
// com.amplitude.android.Amplitude's build step, analytics-android not served): starts the session.
// The sources hand it to launch (em.z_2.u) as a suspend CoroutineScope.() -> Unit.
package amplitude

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SessionStarter(
    private val client: AnalyticsClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        client.startSession()
        return Unit
    }
}
