package app.socket

import Dm.g_2

internal suspend fun SocketTextSendAction(socket: SocketListener, webSocket: g_2, text: String) {
    socket.handleMessage(webSocket, text)
}
