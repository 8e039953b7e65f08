/*
 * Thin extensions that forward to the ConnectivityManager and NetworkCapabilities methods of the
 * same meaning; Kotlin prefers member functions with matching signatures, so these calls reach the
 * platform methods.
 */
package app.work.scheduler

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getNetworkCapabilities(network: Network?): NetworkCapabilities? {
  return getNetworkCapabilities(network)
}

fun NetworkCapabilities.hasCapability(capability: Int): Boolean {
  return hasCapability(capability)
}

fun ConnectivityManager.unregisterCallback(
  networkCallback: ConnectivityManager.NetworkCallback
) {
  return unregisterNetworkCallback(networkCallback)
}
