/*
 * Collects the UI events flow from the home fragment's media view model.
 */
package app.media.home

import com.branelor.media.home.ui.HomeFragment

suspend fun collectUiEvents(mediaHomeFragment: HomeFragment) {
    val uiEvents = mediaHomeFragment.mediaViewModel.uiEvents
    uiEvents.collect { uiEvent ->

            }
}
