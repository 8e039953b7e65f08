/*
 * Forwards a connection failure to the outbox as an exception update.
 */
package app.socket

import com.branelor.api.provider.socket.models.SocketUpdate

internal suspend fun SocketFailureAction(socket: SocketListener, error: Exception) {
    socket.outbox.send(SocketUpdate(exception = error))
}
