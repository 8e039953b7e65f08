/*
 * Runs one subscription socket over OkHttp, and constructing the listener opens the connection.
 * Each callback is first reported to the Stetho inspector and then handed to a small action
 * function inside a z_2.u block on the shared scope. Text frames, and binary frames decoded as
 * UTF-8, go through handleMessage. It sends the subscribe commands after the connection ack,
 * pushes data messages into the outbox channel, starts the reconnect watcher on a start ack and
 * stores keep-alives in messageFlow. The action functions read and replace state, outbox,
 * messageFlow, sendJob and webSocket, so those stay public.
 */
package app.socket

import okhttp3.WebSocket as g_2
import okio.ByteString as n_2
import okhttp3.Request.Builder as i_2
import okhttp3.WebSocketListener as a_2
import Vm.c_2
import Xl.l
import com.branelor.api.provider.socket.models.Message
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import com.facebook.stetho.inspector.network.NetworkEventReporter
import com.facebook.stetho.inspector.network.NetworkEventReporterImpl
import com.facebook.stetho.inspector.network.SimpleBinaryInspectorWebSocketFrame
import com.facebook.stetho.inspector.network.SimpleTextInspectorWebSocketFrame
import kotlinx.coroutines.Job as q0_2
import kotlinx.coroutines.CoroutineScope
import em.z_2
import kotlinx.coroutines.channels.Channel as e_2
import hm.m_2
import hm.y0_2
import okhttp3.OkHttpClient as H_2
import okhttp3.Request as J_2
import okhttp3.Response as N_2
import socket.MessageParser
import socket.MessageType

class SocketListener(
    val scope: CoroutineScope,
    private val commands: List<String>,
    val socketOkHttpClient: H_2,
    val url: String
) : a_2() {

    private val reporter: NetworkEventReporter = NetworkEventReporterImpl.get()
    /**
     * There is one inspector id per listener, shared by sockets recreated on this listener. It is
     * declared before webSocket, so it already exists when the connection starts.
     */
    private val requestId: String = reporter.nextRequestId()

    /**
     * The connection starts during construction, with this instance as the callback target.
     * SocketReconnectAction swaps in a new socket bound to the same listener.
     */
    var webSocket: g_2? = socketOkHttpClient.newWebSocket(buildRequest(), this)

    var sendJob: q0_2? = null

    /**
     * Holds up to 10 pending updates. Once it is full, send suspends the caller until a consumer
     * takes one.
     */
    val outbox: e_2<SocketUpdate> = e_2(10)
    val state: y0_2<State> = m_2.c(State.CONNECTING)
    val messageFlow: y0_2<Message?> = m_2.c(null)

    override fun onOpen(webSocket: g_2, response: N_2) {
        z_2.u(scope) { SocketStateAction(this@SocketListener, State.OPEN) }
        reporter.webSocketCreated(requestId, webSocket.request().url.toString())
        super.onOpen(webSocket, response)
    }

    override fun onMessage(webSocket: g_2, text: String) {
        reporter.webSocketFrameReceived(SimpleTextInspectorWebSocketFrame(requestId, text))
        z_2.u(scope) { SocketTextSendAction(this@SocketListener, webSocket, text) }
    }

    override fun onMessage(webSocket: g_2, bytes: n_2) {
        reporter.webSocketFrameReceived(SimpleBinaryInspectorWebSocketFrame(requestId, bytes.toByteArray()))
        z_2.u(scope) { SocketBytesSendAction(this@SocketListener, webSocket, bytes) }
    }

    override fun onClosed(webSocket: g_2, code: Int, reason: String) {
        reporter.webSocketClosed(requestId)
        z_2.u(scope) { SocketCloseAction(this@SocketListener, webSocket) }
    }

    override fun onClosing(webSocket: g_2, code: Int, reason: String) {
        reporter.webSocketClosed(requestId)
        z_2.u(scope) { SocketStateAction(this@SocketListener, State.CLOSING) }
        super.onClosing(webSocket, code, reason)
    }

    override fun onFailure(webSocket: g_2, t: Throwable, response: N_2?) {
        reporter.webSocketFrameError(requestId, t.message)
        // A Throwable that is not an Exception is wrapped, so SocketUpdate always receives an
        // Exception.
        z_2.u(scope) { SocketFailureAction(this@SocketListener, t as? Exception ?: Exception(t)) }
    }

    fun buildRequest(): J_2 {
        // Socket endpoint: ws scheme, with "query" appended unless the URL already points at graphql
        var wsUrl = l.w0(url, "http", "ws")
        if (!l.a0(wsUrl, "graphql", false)) {
            wsUrl += "query"
        }
        return i_2()
            .apply { url(wsUrl) }
            .build()
    }

    suspend fun handleMessage(webSocket: g_2, text: String) {
        c_2.a.a(text)
        val message = MessageParser.parse(text)
        // Text that parses to null has no type and falls into the ignored else branch.
        when (message?.type) {
            MessageType.DATA -> {
                // Data arriving after the outbox is closed is dropped rather than sent to a closed
                // channel.
                if (!outbox.isClosedForSend) {
                    outbox.send(SocketUpdate(message))
                }
            }
            MessageType.CONNECTION_ACK -> {
                // Commands go out in list order, and each one is reported to the inspector before
                // it is sent. The list produced by map is discarded.
                commands.map { command ->
                    reporter.webSocketFrameSent(SimpleTextInspectorWebSocketFrame(requestId, command))
                    webSocket.send(command)
                }
            }
            MessageType.START_ACK -> {
                // The returned Job is kept so SocketCloseAction can cancel the watcher. A later
                // START_ACK overwrites this reference.
                sendJob = z_2.u(scope) { SocketReconnectAction(this@SocketListener, webSocket) }
            }
            // Only keep-alives are stored, and the reconnect watcher compares their bodies between
            // checks.
            MessageType.KEEP_ALIVE -> messageFlow.value = message
            else -> {}
        }
    }
}
