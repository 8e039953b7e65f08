package app.writequeue

data class WriteQueueMessage(
    val type: Node,
    val event: WriteQueueEvent?
)
