package app.socket

import Vm.c_2

class SocketCommandSender(listener: SocketListener) {

    private var attempt: Int = 1

    private val eventChannel = listener.outbox
    var socket: SocketListener? = listener

    /** How many open screens use this subscription; it is closed when the last one leaves. */
    var subscribers: Int = 1

    fun createCommand(messageCommand: String) {
        c_2.a.d("Create Socket Command: $messageCommand")
        // Does nothing when socket or its webSocket is null; the send result is ignored.
        socket?.webSocket?.send(messageCommand)
    }
}
