// Stands in for two terminal operators of kotlinx.coroutines.flow under the short names the release build gave
// them (callers: app.flow3.FlowStage, app.login.LoginAccessResolver): `s` is first(), `q` firstOrNull(), `p` the
// check emitAll() makes before collecting into a collector (kotlinx's internal FlowCollector.ensureActive()).
package hm

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/** The flow's first value (kotlinx's first()). */
suspend fun <T> Flow<T>.s(): T = first()

/** The flow's first value, null when it ends empty (kotlinx's firstOrNull()). */
suspend fun <T> Flow<T>.q(): T? = firstOrNull()

/** Before collecting into this collector: throws when the collecting coroutine was cancelled. */
suspend fun FlowCollector<*>.p() = currentCoroutineContext().ensureActive()
