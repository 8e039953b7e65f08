// Stand-in for kotlinx.coroutines.BuildersKt under its minified name (em.z_2): u is launch$default
// (bit 1 of the mask: default context, bit 2: default start); hands on to CoroutineScope.launch.
package em

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object z_2 {
    @JvmStatic
    fun u(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaultsMask: Int,
    ): Job = scope.launch(
        if (defaultsMask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaultsMask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )
}
