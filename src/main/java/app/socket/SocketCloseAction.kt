package app.socket

import com.branelor.api.provider.socket.SocketAbortedException
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import okhttp3.WebSocket as g_2
import em.z_2

internal suspend fun SocketCloseAction(socket: SocketListener, webSocket: g_2) {
    z_2.u(socket.scope) { SocketStateAction(socket, State.CLOSED) }
    socket.sendJob?.h(null)
    if (socket.outbox.x()) return
    socket.outbox.j(SocketUpdate(error = SocketAbortedException()))
    socket.messageFlow.h(null)
    webSocket.close(1000, null)
}
