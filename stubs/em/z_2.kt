// Stand-in for kotlinx.coroutines.BuildersKt under its minified name (em.z_2): u is launch$default
// (bit 1 of the mask: default context, bit 2: default start); hands on to CoroutineScope.launch.
// The block is a suspend CoroutineScope.() -> Unit, which the sources hand over as a SuspendLambda class.
// u(scope) { ... } is launch with the defaults, as Kotlin callers write it; j is DelayKt.delay.
package em

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object z_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun u(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        defaultsMask: Int,
    ): Job = scope.launch(
        if (defaultsMask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaultsMask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> Unit,
    )

    @JvmStatic
    fun u(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    @JvmStatic
    suspend fun j(timeMillis: Long) = delay(timeMillis)
}
