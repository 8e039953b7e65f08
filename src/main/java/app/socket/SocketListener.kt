package app.socket

import okhttp3.WebSocket as g_2
import okio.ByteString as n_2
import O4.i_2
import Og.a_2
import Vm.c_2
import Xl.l
import com.branelor.api.provider.socket.models.Message
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import com.facebook.stetho.inspector.network.NetworkEventReporter
import com.facebook.stetho.inspector.network.NetworkEventReporterImpl
import com.facebook.stetho.inspector.network.SimpleBinaryInspectorWebSocketFrame
import com.facebook.stetho.inspector.network.SimpleTextInspectorWebSocketFrame
import com.launchdarkly.sdk.android.E_2
import kotlinx.coroutines.Job as q0_2
import kotlinx.coroutines.CoroutineScope
import em.z_2
import gm.e_2
import hm.m_2
import hm.y0_2
import pm.H_2
import pm.J_2
import pm.N_2
import pm.W_2
import socket.MessageParser
import socket.MessageType

class SocketListener(
    val scope: CoroutineScope,
    private val commands: List<String>,
    val socketOkHttpClient: H_2,
    val url: String
) : a_2() {

    private val reporter: NetworkEventReporter = NetworkEventReporterImpl.get()
    private val requestId: String = reporter.nextRequestId()

    var webSocket: g_2? = socketOkHttpClient.c(buildRequest(), this)

    var sendJob: q0_2? = null

    val outbox: e_2<SocketUpdate> = E_2.a(10)
    val state: y0_2<State> = m_2.c(State.CONNECTING)
    val messageFlow: y0_2<Message?> = m_2.c(null)

    override fun M(webSocket: W_2, response: N_2) {
        z_2.u(scope) { SocketStateAction(this@SocketListener, State.OPEN) }
        reporter.webSocketCreated(requestId, (webSocket as g_2).a.a.i)
        super.M(webSocket, response)
    }

    override fun L(webSocket: g_2, text: String) {
        reporter.webSocketFrameReceived(SimpleTextInspectorWebSocketFrame(requestId, text))
        z_2.u(scope) { SocketTextSendAction(this@SocketListener, webSocket, text) }
    }

    override fun K(webSocket: g_2, bytes: n_2) {
        reporter.webSocketFrameReceived(SimpleBinaryInspectorWebSocketFrame(requestId, bytes.j()))
        z_2.u(scope) { SocketBytesSendAction(this@SocketListener, webSocket, bytes) }
    }

    override fun H(webSocket: g_2, reason: String) {
        reporter.webSocketClosed(requestId)
        z_2.u(scope) { SocketCloseAction(this@SocketListener, webSocket) }
    }

    override fun I(webSocket: g_2, code: Int, reason: String) {
        reporter.webSocketClosed(requestId)
        z_2.u(scope) { SocketStateAction(this@SocketListener, State.CLOSING) }
        super.I(webSocket, code, reason)
    }

    override fun J(webSocket: g_2, t: Exception) {
        reporter.webSocketFrameError(requestId, t.message)
        z_2.u(scope) { SocketFailureAction(this@SocketListener, t) }
    }

    fun buildRequest(): J_2 {
        // Socket endpoint: ws scheme, with "query" appended unless the URL already points at graphql
        var wsUrl = l.w0(url, "http", "ws")
        if (!l.a0(wsUrl, "graphql", false)) {
            wsUrl += "query"
        }
        return i_2()
            .apply { V(wsUrl) }
            .n()
    }

    suspend fun handleMessage(webSocket: g_2, text: String) {
        c_2.a.a(text)
        val message = MessageParser.parse(text)
        when (message?.type) {
            MessageType.DATA -> {
                if (!outbox.y()) {
                    outbox.j(SocketUpdate(message))
                }
            }
            MessageType.CONNECTION_ACK -> {
                commands.map { command ->
                    reporter.webSocketFrameSent(SimpleTextInspectorWebSocketFrame(requestId, command))
                    webSocket.h(command)
                }
            }
            MessageType.START_ACK -> {
                sendJob = z_2.u(scope) { SocketReconnectAction(this@SocketListener, webSocket) }
            }
            MessageType.KEEP_ALIVE -> messageFlow.h(message)
            else -> {}
        }
    }
}
