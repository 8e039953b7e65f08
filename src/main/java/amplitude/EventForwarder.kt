/*
 * Given a DestinationPlugin, this starts flushPipeline on its owner's scope and dispatcher without
 * waiting for it; other plugin kinds are ignored.
 */
package amplitude

import app.destination.DestinationPlugin
import app.writequeue.EventPlugin
import kotlinx.coroutines.launch

internal object EventForwarder : (EventPlugin) -> Unit {

    override fun invoke(p1: EventPlugin) {
        if (p1 is DestinationPlugin) {
            p1.owner().scope.launch(p1.owner().dispatcher) {
                p1.flushPipeline()
            }
        }
    }
}
