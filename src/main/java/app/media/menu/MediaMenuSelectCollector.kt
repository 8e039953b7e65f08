package app.media.menu

import app.chat2.ProcessingCoroutine
import app.events.EventViewModel
import kotlinx.coroutines.sync.withLock

/**
 * Handles a section selection: while holding the view model's mutex, hands the event
 * to [selectorArg] together with a reference to the view model's emit.
 */
internal class MediaMenuSelectCollector(
    private val state: MediaMenuViewModel,
    private val selectorArg: ProcessingCoroutine
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        // The coroutine mutex is not reentrant, so selectorArg must not lock state.mutex again.
        state.mutex.withLock {
            val section = p1 as SelectSection
            // The final 0 selects the emit branch, and arity 1 matches emit's single parameter.
            val emit = EmitFunctionRef(1, state, EventViewModel::class.java, "emit", "emit(Ljava/lang/Object;)V", 0, 0)
            selectorArg(section, emit)
        }
    }
}
