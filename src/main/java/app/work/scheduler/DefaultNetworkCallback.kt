/*
 * Registers a callback that follows the system default network.
 */
package app.work.scheduler

import android.net.ConnectivityManager

fun ConnectivityManager.registerDefaultCallback(
  networkCallback: ConnectivityManager.NetworkCallback
) {
  registerDefaultNetworkCallback(networkCallback)
}
