/*
 * Resets the owner's messageState by emitting null into it.
 */
package app.chat2

class ThreadFlushCollector(
    private val owner: ChatViewModel
) {
    suspend fun flush() {
        owner.messageState.emit(null)
    }
}
