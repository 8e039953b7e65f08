// Stands in for kotlinx.coroutines' builders (BuildersKt: withContext, launch with its defaults mask) under the
// name app.flow.FlowCollectorBridge uses; each hands on to kotlinx.coroutines.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Builders {
    /** withContext(context, block). */
    suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** launch(scope, context, start, block) as its $default form is called: a null context or start is the default. */
    @Suppress("UNUSED_PARAMETER")
    fun start(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }
}
