package app.data

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import preferences.SharedPreferencesManager

/**
 * The GraphQL client of the badges service: an Apollo client on the badges address the app stored with the
 * rooms DNS settings ([KEY_BADGES_URL]), sending through the app's [OkHttpClient]. Built again when the address
 * changes.
 */
class DataProvider(
    private val okHttpClient: OkHttpClient,
    private val preferences: SharedPreferencesManager,
) {
    private var client: ApolloClient? = null
    private var clientUrl: String? = null

    @Synchronized
    fun apolloClient(): ApolloClient {
        val url = preferences.getString(KEY_BADGES_URL, "")
        check(url.isNotEmpty()) { "No badges service address" }
        client?.takeIf { clientUrl == url }?.let { return it }
        return ApolloClient.Builder()
            .serverUrl(url)
            .okHttpClient(okHttpClient)
            .build()
            .also { client = it; clientUrl = url }
    }

    companion object {
        const val KEY_BADGES_URL = "badges_url"
    }
}
