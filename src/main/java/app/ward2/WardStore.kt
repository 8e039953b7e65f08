/*
 * Stores the chosen ward and DNS endpoint URLs in key-value preferences. selectWard writes the
 * ward id to preferences and then to the cache state while holding the mutex, so both change as a
 * pair. saveDnsSettings writes five URL fields with no lock and no cache update.
 */
package app.ward2

import app.cache.WardCache
import app.model3.DNSSettings
import app.session4.KeyValueDataSource
import kotlinx.coroutines.sync.Mutex

class WardStore(val cache: WardCache, val keyValueDataSource: KeyValueDataSource) {
    private val KEY_CHAT_URL = "chat_url"

    private val KEY_WS_CHAT_URL = "ws_chat_url"

    private val KEY_BADGES_URL = "badges_url"

    private val KEY_WS_BADGES_URL = "ws_badges_url"

    private val KEY_GRAPHQL_WS_URL = "graphql_websockets_url"

    private val KEY_LAST_WARD = "last_selected_ward"

    /**
     * Public so other code can read the last selected ward under the same lock; Mutex is not
     * reentrant, so never call selectWard while holding it.
     */
    val mutex: Mutex = Mutex()

    suspend fun selectWard(wardId: String) {
        val lockedMutex = mutex
        lockedMutex.lock()
        try {
            val preferences = keyValueDataSource.preferences
            val key = KEY_LAST_WARD
            preferences.putString(key, wardId)
            cache.state.value = wardId
        } finally {
            lockedMutex.unlock()
        }
    }

    fun saveDnsSettings(dnsSettings: DNSSettings) {
        val preferences = keyValueDataSource.preferences
        val chatKey = KEY_CHAT_URL
        val badgesKey = KEY_BADGES_URL
        preferences.putString(chatKey, dnsSettings.chatBaseUrl)
        preferences.putString(badgesKey, dnsSettings.badgesHttpsUrl)
        preferences.putString(KEY_WS_CHAT_URL, dnsSettings.lmsChatWebsocketsUrl)
        preferences.putString(KEY_WS_BADGES_URL, dnsSettings.badgesWssUrl)
        preferences.putString(KEY_GRAPHQL_WS_URL, dnsSettings.graphqlWebsocketsUrl)
    }
}
