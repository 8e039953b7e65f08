/*
 * Forwards a ClassesUiState's current value to the suspend collector, doing nothing when
 * getCurrent returns null.
 */
package app.flow5

import app.chat.model2.ClassesUiState

class SourceCollectingLambda(
    private val collector: suspend (Any) -> Unit,
) : suspend (ClassesUiState) -> Unit {
    override suspend fun invoke(source: ClassesUiState) {
        val value = source.getCurrent() ?: return
        collector(value)
    }
}
