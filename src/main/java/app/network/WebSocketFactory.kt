package app.network

import app.socket.SocketCommandSender
import app.socket.SocketListener
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import preferences.SharedPreferencesManager

/**
 * Opens the badges service's web socket ([url], the socket address stored with the rooms DNS settings,
 * [KEY_WS_BADGES_URL]): a [SocketListener] in [scope] whose updates arrive in its outbox, and the
 * [SocketCommandSender] that sends the subscription commands on it.
 */
class WebSocketFactory(
    private val socketOkHttpClient: OkHttpClient,
    private val preferences: SharedPreferencesManager,
) {
    val url: String? get() = preferences.getString(KEY_WS_BADGES_URL, "").ifEmpty { null }

    fun create(scope: CoroutineScope): SocketCommandSender {
        val socketUrl = url ?: throw IllegalStateException("No badges socket address")
        return SocketCommandSender(SocketListener(scope, emptyList(), socketOkHttpClient, socketUrl))
    }

    /**
     * Opens the chat service's web socket (its address under [app.chat.repository.ThreadsRepository.KEY_WS_CHAT_URL]),
     * which sends [commands] once the server acknowledges the connection; null when no address is stored.
     */
    fun createChat(scope: CoroutineScope, commands: List<String>): SocketCommandSender? {
        val chatUrl = preferences.getString(app.chat.repository.ThreadsRepository.KEY_WS_CHAT_URL, "").ifEmpty { return null }
        return SocketCommandSender(SocketListener(scope, commands, socketOkHttpClient, chatUrl))
    }

    companion object {
        const val KEY_WS_BADGES_URL = "ws_badges_url"
    }
}
