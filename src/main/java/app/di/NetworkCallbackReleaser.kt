/*
 * Tears down the application's network resources. It unregisters the monitor's connectivity
 * callback, clears that reference, then evicts pooled connections when a task executor exists.
 */
package app.di

import android.net.ConnectivityManager
import com.branelor.app.application.BlackHatApplication

class NetworkCallbackReleaser(private val application: BlackHatApplication) {

    fun release() {
        val connectivityManager =
            application.networkMonitor.context.getSystemService("connectivity") as ConnectivityManager
        try {
            application.networkMonitor.callback?.let { connectivityManager.unregisterNetworkCallback(it) }
            application.networkMonitor.callback = null
        } catch (e: IllegalArgumentException) {
            // Not registered; nothing to release.
        }
        application.taskExecutor?.let { it.connectionPool.evictAll() }
    }
}
