/*
 * Passes each section-change event to the update lambda under the view model's mutex, so it never
 * overlaps other collectors that lock it.
 */
package app.media.menu

import app.chat2.ChatUpdateLambda

class SectionChangedCollector(
    private val owner: MediaMenuViewModel,
    private val sourceFlow: ChatUpdateLambda,
) {
    suspend fun collect(value: Any?) {
        this.owner.mutex.lock()
        try {
            // A value of the wrong type throws here, and the lock is still released.
            val event = value as ChangeCurrentSection
            this.sourceFlow.invoke(event, this.owner::emit)
        } finally {
            this.owner.mutex.unlock()
        }
    }
}
