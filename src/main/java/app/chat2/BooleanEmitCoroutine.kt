/*
 * Emits the stored flag into the view model's loadingState.
 */
package app.chat2

class BooleanEmitCoroutine(
    private val viewModel: ChatViewModel,
    private val thread: Boolean,
) {
    suspend fun emitValue() {
        viewModel.loadingState.emit(thread)
    }
}
