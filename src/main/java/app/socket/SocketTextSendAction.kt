package app.socket

import okhttp3.WebSocket as g_2

/**
 * Text frames need no decoding; binary frames are UTF-8 decoded first.
 */
internal suspend fun SocketTextSendAction(socket: SocketListener, webSocket: g_2, text: String) {
    socket.handleMessage(webSocket, text)
}
