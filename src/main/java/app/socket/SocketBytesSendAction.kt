package app.socket

import Dm.g_2
import Em.n_2

internal suspend fun SocketBytesSendAction(socket: SocketListener, webSocket: g_2, bytes: n_2) {
    val text = bytes.toString()
    socket.handleMessage(webSocket, text)
}
