package socket

/**
 * Type of a frame received on a socket, matched by MessageParser against the frame's "type" field. Covers
 * the GraphQL over WebSocket protocol (connection_ack, data, ka...) and the Action Cable one (welcome,
 * ping, confirm_subscription...); a frame without a known type is a [MESSAGE].
 */
enum class MessageType(vararg names: String) {
    CONNECTION_ACK("connection_ack"),
    START_ACK("start_ack"),
    DATA("data"),
    KEEP_ALIVE("ka", "keep_alive"),
    ERROR("error", "connection_error"),
    COMPLETE("complete"),
    WELCOME("welcome"),
    PING("ping"),
    CONFIRMATION("confirm_subscription"),
    REJECTION("reject_subscription"),
    DISCONNECT("disconnect"),
    UPDATE("update", "next"),
    MESSAGE("message");

    /** The "type" values that mean this type. */
    val names: List<String> = names.toList()

    companion object {
        val all: List<MessageType> = entries
    }
}
