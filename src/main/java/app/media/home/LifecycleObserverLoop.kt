/*
 * Collects UI events while the fragment is at least STARTED, cancelling below it and restarting on
 * each return.
 */
package app.media.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.home.ui.HomeFragment

private suspend fun observeHomeFragmentLifecycle(mediaHomeFragment: HomeFragment) {
    mediaHomeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUiEvents(mediaHomeFragment = mediaHomeFragment)
    }
}
