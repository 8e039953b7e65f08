// Stand in for the monitoring SDK's (Datadog, not served) feature write path that R8 inlined into
// app.core.AppUtils2.dispatchWithContext: a feature (ContextBinding) reads the SDK context from its core's
// context source (DetachedSource when the SDK is not running) and hands a write task to its batch storage
// (dispatcher). Nothing is written anywhere.
package binding

open class ContextSource {
    open val context: Any? = null
}

/** The context source of an SDK that is not running: nothing is written. */
class DetachedSource : ContextSource()

class CoreState(@JvmField var source: ContextSource = DetachedSource())

/** Runs a write task with the batch writer for the given context. */
fun interface BatchDispatcher {
    fun dispatch(context: Any?, task: (Any?) -> Unit)
}

class ContextBinding(@JvmField val state: CoreState, @JvmField val dispatcher: BatchDispatcher)
