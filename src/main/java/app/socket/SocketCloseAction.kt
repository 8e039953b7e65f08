/*
 * Tears down after a close: the state becomes CLOSED and the reconnect watcher in sendJob is
 * cancelled. If the outbox still accepts sends, subscribers get an abort update, the stored
 * keep-alive is dropped and the socket closes with normal code 1000.
 */
package app.socket

import com.branelor.api.provider.socket.SocketAbortedException
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import okhttp3.WebSocket as g_2
import em.z_2

internal suspend fun SocketCloseAction(socket: SocketListener, webSocket: g_2) {
    z_2.u(socket.scope) { SocketStateAction(socket, State.CLOSED) }
    socket.sendJob?.cancel(null)
    if (socket.outbox.isClosedForSend) return
    socket.outbox.send(SocketUpdate(exception = SocketAbortedException()))
    socket.messageFlow.value = null
    webSocket.close(1000, null)
}
