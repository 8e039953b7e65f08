package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Watches the device's default network once [initialize]d (the application does it at start) and
 * tells whether the app is online. One instance for the app, provided by the graph.
 */
class NetworkMonitor(val context: Context) {

    private val online = MutableStateFlow(true)

    val isOnline: StateFlow<Boolean> get() = online

    /** The registered callback; NetworkCallbackReleaser unregisters it. */
    var callback: ConnectivityManager.NetworkCallback? = null

    fun initialize() {
        if (callback != null) return
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                online.value = true
            }

            override fun onLost(network: Network) {
                online.value = false
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        callback = networkCallback
    }
}
