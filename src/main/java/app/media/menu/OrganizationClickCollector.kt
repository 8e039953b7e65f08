/*
 * Passes each organization-click event to the mode-update lambda while holding the view model's
 * mutex, so it never runs at the same time as other collectors locking that mutex.
 */
package app.media.menu

import app.media.menu.MediaMenuEvent
import app.media.menu.ModeUpdateLambda

class OrganizationClickCollector(
    private val owner: MediaMenuViewModel,
    private val sourceFlow: ModeUpdateLambda,
) {
    suspend fun collect(value: Any?) {
        this.owner.mutex.lock()
        try {
            // A value of any other type throws here, and the finally block still releases the
            // lock.
            val event = value as MediaMenuEvent.ClickChangeOrganization
            this.sourceFlow.invoke(event, this.owner::emit, null) // the lambda never suspends: no continuation needed
        } finally {
            this.owner.mutex.unlock()
        }
    }
}
