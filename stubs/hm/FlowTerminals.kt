// Stands in for two terminal operators of kotlinx.coroutines.flow under the short names the release build gave
// them (callers: app.flow3.FlowStage, app.login.LoginAccessResolver): `s` is first(), `q` firstOrNull().
package hm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/** The flow's first value (kotlinx's first()). */
suspend fun <T> Flow<T>.s(): T = first()

/** The flow's first value, null when it ends empty (kotlinx's firstOrNull()). */
suspend fun <T> Flow<T>.q(): T? = firstOrNull()
