/*
 * Runs the handler under the view model's mutex, passing the value as ClearError together with
 * emit.
 */
package app.chat2

import kotlinx.coroutines.sync.withLock

suspend fun ClassesViewModel.collectWithRelease(
    value: Any?,
    handler: suspend (ClearError, (Nothing) -> Unit) -> Unit,
) {
    mutex.withLock {
        handler(value as ClearError, this::emit)
    }
}
