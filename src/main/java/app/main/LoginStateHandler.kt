/*
 * Records the login flag in the view model state, then adjusts badges and the classes tab. On
 * login it subscribes badges and may reopen a tab. On logout it unsubscribes and clears the tab
 * when one of three destinations is current. DownloadsData, AccessibilityData and
 * ClassesDestination are import aliases of other destination types.
 */
package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import app.classes.ClassesViewModel
import app.schedule.ClassTabType
import app.main.MainTabsDestination as DownloadsData
import app.main.MessagesDestination as AccessibilityData
import app.main.NotificationCenterDestination as ClassesDestination

class LoginStateHandler(
    private val store: MainViewModel,
) {
    suspend operator fun invoke(loggedIn: Boolean) {
        store.mutableState.update {
            it.copy(isRoomsUserLoggedIn = loggedIn)
        }

        val currentProduct = store.screenState.value.currentProduct
        val badgesNotifier = store.badgesNotifier
        val classesRepository = store.classesRepository

        if (loggedIn) {
            badgesNotifier.subscribe(store.viewModelScope)
            // Badges stay subscribed, but no tab is opened while MainTabsDestination, here
            // DownloadsData, is current.
            if (currentProduct == DownloadsData) {
                return
            }
            val value = store.screenState.value
            // True only when rooms is present and media is missing. With hasRoomsFeature true,
            // isAnyFeatureMissing reduces to !hasMediaFeature.
            val shouldFetchAvailable = if (value.hasRoomsFeature && value.isAnyFeatureMissing) {
                true
            } else {
                false
            }
            // Pending push content skips the tab refresh unless a fetch is needed or
            // MaterialsDestination is current.
            if (store.hasPushContent() &&
                !shouldFetchAvailable &&
                currentProduct != MaterialsDestination
            ) {
                return
            }

            val type = classesRepository.tabType.takeIf { it != ClassTabType.LOGIN }
                ?: ClassTabType.LOGIN
            classesRepository.openTab(type)
        } else {
            badgesNotifier.unsubscribe()
            if (currentProduct == MaterialsDestination ||
                currentProduct == AccessibilityData ||
                currentProduct == ClassesDestination
            ) {
                val defaultState = ClassesViewModel.defaultState
                // Passing null clears the open tab after logout from a rooms-related screen.
                classesRepository.openTab(null)
            }
        }
    }
}
