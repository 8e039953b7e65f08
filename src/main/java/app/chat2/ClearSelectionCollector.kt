/*
 * Handles each collected value as a ClearSelectionEvent under the view model's mutex, passing
 * viewModel::emit to the emitter; the finally block releases the lock even when the call throws.
 */
package app.chat2

class ClearSelectionCollector(
    private val viewModel: ClassesViewModel,
    private val emitter: BannerStateCoroutine,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val mutex = this.viewModel.mutex
        mutex.lock()
        try {
            this.emitter.invoke(value as ClearSelectionEvent, this.viewModel::emit)
        } finally {
            mutex.unlock()
        }
    }
}
