/*
 * On each navigation change, decides whether the bottom menu shows. It then clears a pending
 * notification tab once its destination is reached.
 */
package app.main

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R

class NavigationDestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: android.os.Bundle?
    ): Unit = with(activity) {
        when (destination.id) {
            // Reaching login first resets navigationListener. The menu is then hidden outright
            // when any feature is missing.
            R.id.loginFragment -> {
                navigationListener.reset(applicationContext)
                if (mainViewModel.uiState.value.isAnyFeatureMissing) {
                    mainViewModel.setBottomMenuVisible(false)
                } else {
                    // Otherwise, as for every destination, the menu shows only on top-level
                    // destinations.
                    mainViewModel.setBottomMenuVisible(destination.id in MainActivity.allTopLevelDestinations)
                }
            }

            else -> {
                mainViewModel.setBottomMenuVisible(destination.id in MainActivity.allTopLevelDestinations)
            }
        }

        val notificationTab = mainViewModel.notificationTabState.value
        if (notificationTab != null) {
            // The pending tab is cleared only when the user arrives at that tab's own destination;
            // any other destination leaves it pending.
            if (destination.id == notificationTab.destinationId) {
                mainViewModel.clearNotificationTab()
            }
        }
    }
}
