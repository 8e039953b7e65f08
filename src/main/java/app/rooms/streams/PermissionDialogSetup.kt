/*
 * Sets up the notification-permission footer when the view model reports a valid subscription. It
 * picks the footer's initial visibility and dialog size and wires its accept and cancel buttons.
 * It then keeps the streams flows collected while the fragment is at least STARTED, whether or not
 * the subscription check passed.
 */
package app.rooms.streams

import android.Manifest
import android.support.v4.media.session.c_2
import android.view.View
import androidx.core.view.isVisible
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.rooms.streams.ui.StreamsFragment
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.views.ListScreenBinding

class PermissionDialogSetup(
    private val binding: ListScreenBinding,
    private val fragment: StreamsFragment
){
    suspend fun setup() {
        if (fragment.viewModel.hasValidSubscription()) {
            val dialogEmbedded = binding.footerView as PermissionEmbedded
            if (c_2.d(NotificationManagerCompat.from(fragment.requireActivity()))
            ) {
                dialogEmbedded.visibility = View.GONE
            } else {
                dialogEmbedded.visibility = View.VISIBLE
            }
                // Dialog size is set only when the footer ended up visible, based on the
                // repository's flag for POST_NOTIFICATIONS.
                if (dialogEmbedded.isVisible) {
                    dialogEmbedded.setSmallDialog(
                        fragment.viewModel.appRepository.hasPermissionFlag(Manifest.permission.POST_NOTIFICATIONS)
                    )
                }
            dialogEmbedded.setOnAcceptClickListener {
                fragment.onRetryClicked()
            }
            dialogEmbedded.setOnCancelClickListener {
                // Cancel only hides the footer in place. The next auth-state emission can show it
                // again.
                dialogEmbedded.isVisible = false
            }
        }
        // This call suspends until the lifecycle is destroyed. It relaunches the collectors each
        // time the fragment reaches STARTED and cancels them when it drops below, so setup does
        // not return while the fragment lives.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StreamsFlowCollector(
                binding = binding,
                fragment = fragment,
            ).collect()
        }
    }
}
