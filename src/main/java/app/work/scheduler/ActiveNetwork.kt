/*
 * Returns the connectivity manager's current default network, or null.
 */
package app.work.scheduler

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.getActiveNetwork(): Network? {
  return activeNetwork
}
