/*
 * Decodes a binary frame as UTF-8 and handles it like a text frame.
 */
package app.socket

import okhttp3.WebSocket as g_2
import okio.ByteString as n_2

internal suspend fun SocketBytesSendAction(socket: SocketListener, webSocket: g_2, bytes: n_2) {
    val text = bytes.utf8()
    socket.handleMessage(webSocket, text)
}
