/*
 * Opens a WebSocket to url when constructed, with itself as the listener, and turns each OkHttp
 * callback into a coroutine launched in scope. Lifecycle callbacks publish to state. Text and
 * binary frames pass through handleMessage, which routes updates to updateChannel and
 * confirmations to messageFlow, and on a welcome sends selected entries of commands. When url
 * contains "query", the first command is also sent as soon as the socket opens.
 */
package app.socket

import com.branelor.api.provider.socket.models.Message
import com.branelor.api.provider.socket.models.SocketUpdate
import com.branelor.api.provider.socket.models.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import socket.MessageType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import util.IndexPredicates

class SocketListener2(
    private val scope: CoroutineScope,
    private val commands: List<String>,
    socketOkHttpClient: OkHttpClient, private val url: String
) : WebSocketListener() {

    private var job: Job? = null

    val client: OkHttpClient = socketOkHttpClient

    private var webSocket: WebSocket? = null

    /**
     * OkHttp starts connecting here and reports back through the overrides of this listener.
     */
    init {
        val builder = Request.Builder()
        builder.url(url)
        val request = builder.build()

        webSocket = socketOkHttpClient.newWebSocket(request, this)
    }

    /**
     * Holds up to 10 updates; when it is full, handleMessage suspends on send until a consumer
     * receives.
     */
    val updateChannel: Channel<SocketUpdate> = Channel(10)

    /**
     * As a StateFlow it keeps only the latest state and ignores a value equal to the current one,
     * so repeated OPEN emissions from pings do not notify collectors again.
     */
    val state: MutableStateFlow<State> = MutableStateFlow(State.CONNECTING)

    val messageFlow: MutableStateFlow<Message?> = MutableStateFlow(null)

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        scope.launch { state.emit(State.CLOSED) }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        scope.launch {
            state.emit(State.CLOSING)
        }
        super.onClosing(webSocket, code, reason)
    }

    /**
     * A failure reports CLOSED, the same as a normal close.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        scope.launch { state.emit(State.CLOSED) }
    }

    /**
     * Binary frames are decoded as UTF-8 and then handled like text frames.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        scope.launch {
            handleMessage(webSocket, bytes.utf8())
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        scope.launch {
            handleMessage(webSocket, text)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        scope.launch {
            state.emit(State.OPEN)
        }
        super.onOpen(webSocket, response)
        // Query sockets send their first command as soon as the connection is open.
        if (url.contains("query")) {
            // first() throws if commands is empty.
            webSocket.send(commands.first())
        }
    }

    private suspend fun handleMessage(webSocket: WebSocket, text: String) {
        val message = Message.parse(text)
        // A null parse result, or any type not listed, reaches the else branch and is dropped.
        when (message?.type) {
            MessageType.UPDATE -> {
                if (!updateChannel.isClosedForSend) updateChannel.send(
                    SocketUpdate(message)
                )
            }

            MessageType.WELCOME -> {
                // A command is sent when url lacks "query" and IndexPredicates.matches accepts its
                // index.
                commands.forEachIndexed { index, command ->
                    if (!url.contains("query") && IndexPredicates.matches(index)) {
                        webSocket.send(command)
                    } else if (android.support.v4.media.session.a_2.A(index)) {
                        webSocket.send(command)
                    }
                }
            }

            MessageType.PING -> {
                // Each ping replaces job with a new launch that re-asserts OPEN.
                job = scope.launch {
                    state.emit(State.OPEN)
                }
            }

            // Replaces the confirmation that messageFlow held before.
            MessageType.CONFIRMATION -> messageFlow.emit(message)

            else -> {}
        }
    }
}
