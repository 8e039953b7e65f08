/*
 * This watchdog starts on a start ack and treats a keep-alive body that repeats across two checks
 * as a stalled connection. On a stall it reports an abort, closes the current socket with code
 * 1000 and opens a replacement on this same listener. Because of that, state, outbox and
 * messageFlow carry over to the new socket.
 */
package app.socket

import okhttp3.Request.Builder as i_2
import com.branelor.api.provider.socket.SocketAbortedException
import com.branelor.api.provider.socket.models.Message
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import okhttp3.WebSocket as g_2
import em.z_2

// While open, checks every 3 s and reconnects when the latest message body has not changed since the last check
internal suspend fun SocketReconnectAction(socket: SocketListener, webSocket: g_2) {
    var lastMessage: Message? = null
    while (socket.state.value == State.OPEN) {
        // Before any keep-alive is stored, there is nothing to compare, so the check is skipped.
        socket.messageFlow.value?.let {
            if (lastMessage?.body == it.body) {
                socket.outbox.send(
                    SocketUpdate(exception = SocketAbortedException())
                )
                webSocket.close(1000, "Connection closed")
                socket.webSocket = socket.socketOkHttpClient.newWebSocket(
                    socket.buildRequest(), socket
                )
            } else {
                lastMessage = it
            }
        }
        z_2.j(3000L)
    }
}
