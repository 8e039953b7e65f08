/*
 * Holds a Node type value together with a WriteQueueEvent that may be null.
 */
package app.writequeue

import writequeue.WriteQueueEvent

data class WriteQueueMessage(
    val type: Node,
    val event: WriteQueueEvent?
)
