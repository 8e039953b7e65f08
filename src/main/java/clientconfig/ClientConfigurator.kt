package clientconfig

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The base settings of the app's HTTP client (AuthModule.provideOkHttpClient calls it before adding
 * the token interceptor, the authenticator and the timeouts): retries on a failed connection,
 * follows redirects and keeps a small pool of idle connections.
 */
object ClientConfigurator {

    @JvmStatic
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .connectionPool(ConnectionPool(5, 5L, TimeUnit.MINUTES))
}
