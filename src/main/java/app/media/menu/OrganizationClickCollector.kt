package app.media.menu

import app.media.menu.ui.MediaMenuEvent
import app.media.menu.ModeUpdateLambda

class OrganizationClickCollector(
    private val owner: MediaMenuViewModel,
    private val sourceFlow: ModeUpdateLambda,
) {
    suspend fun collect(value: Any?) {
        this.owner.mutex.lock()
        try {
            val event = value as MediaMenuEvent.ClickChangeOrganization
            this.sourceFlow.invoke(event, this.owner::emit)
        } finally {
            this.owner.mutex.unlock()
        }
    }
}
