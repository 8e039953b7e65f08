package app.socket

import com.branelor.api.provider.socket.models.State

/**
 * Overwrites the state; the reconnect loop stops once it leaves OPEN.
 */
internal suspend fun SocketStateAction(socket: SocketListener, socketUpdate: State) {
    socket.state.value = socketUpdate
}
