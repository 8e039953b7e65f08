/*
 * Recomputes the permission footer's visibility each time a new auth-state value arrives.
 */
package app.rooms.streams

import android.support.v4.media.session.c_2
import android.view.View
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.rooms.streams.ui.StreamsFragment
import androidx.core.app.NotificationManagerCompat
import app.binding.views.ListScreenBinding

class PermissionVisibilityUpdater(
    private val binding: ListScreenBinding,
    private val fragment: StreamsFragment
){
    suspend fun update(
        value: Boolean,
    ) {
        val dialogEmbedded = binding.footerView as PermissionEmbedded
        // The footer shows only when this check on the notification manager fails, the
        // subscription is valid and the value is false. Every other combination hides it.
        if (c_2.d(NotificationManagerCompat.from(fragment.requireActivity()))
        ) {
            dialogEmbedded.visibility = View.GONE
        } else if (fragment.viewModel.hasValidSubscription()) {
            dialogEmbedded.visibility = if (value) View.GONE else View.VISIBLE
        } else {
            dialogEmbedded.visibility = View.GONE
        }
    }
}
