package app.socket

import Vm.c_2

class SocketCommandSender(listener: SocketListener) {

    private var attempt: Int = 1

    private val eventChannel = listener.outbox
    private var socket: SocketListener? = listener

    fun createCommand(messageCommand: String) {
        c_2.a.d("Create Socket Command: $messageCommand")
        socket?.webSocket?.send(messageCommand)
    }
}
