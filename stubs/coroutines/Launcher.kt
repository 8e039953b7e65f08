// Stand-in for kotlinx.coroutines.BuildersKt.launch$default under the name the attachment lists' click listeners
// (app.attachments3) call it by: launch(scope, context, start, block, mask), the mask's bits saying which of
// context (1) and start (2) are defaulted. The block is the compiled lambda: a suspend CoroutineScope.() -> Unit,
// or a suspend () -> Unit (app.chat2.RemoveAttachmentAction). Hands on to CoroutineScope.launch (em.z_2.u).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

object Launcher {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job {
        val body: suspend CoroutineScope.() -> Unit = if (block is Function2<*, *, *>) {
            block as suspend CoroutineScope.() -> Unit
        } else {
            val action = block as suspend () -> Unit
            { action() }
        }
        return em.z_2.u(scope, context, start, body, mask)
    }
}
