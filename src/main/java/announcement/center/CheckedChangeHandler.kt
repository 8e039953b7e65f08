package announcement.center

import android.widget.CompoundButton
import app.chat.threadinfo.ThreadInfoToggle
import app.messaging.ActivityFilter
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import com.branelor.notification.center.ui.announcements.AnnouncementNotificationCenterFragment
import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import com.google.android.material.chip.Chip
import M3.a_2
import app.coroutine2.m0_2

/**
 * One listener shared by several screens. Kind picks the branch, and target must be the matching
 * type or the cast throws.
 */
class CheckedChangeHandler(
    val kind: Int,
    val target: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        when (kind) {
            0 -> {
                val unread = if (isChecked) ActivityFilter.ACTIVITY_FILTER_UNREAD else ActivityFilter.ACTIVITY_FILTER_UNSPECIFIED
                val fragment = target as AnnouncementNotificationCenterFragment
                // The filter is set before the refresh call so the reload runs with the new value.
                fragment.viewModel.unreadFilter.n(null, unread)
                fragment.viewModel.refreshAnnouncements()
            }

            1 -> {
                val unread = if (isChecked) ActivityFilter.ACTIVITY_FILTER_UNREAD else ActivityFilter.ACTIVITY_FILTER_UNSPECIFIED
                val fragment = target as MessagesNotificationsFragment
                fragment.viewModel.unreadFilter.n(null, unread)
                fragment.viewModel.refreshMessages()
            }

            2 -> {
                val fragment = target as ThreadInfoFragment
                fragment.viewModel.onEvent(ThreadInfoToggle(isChecked))
            }

            else -> {
                // Any other kind treats target as the chip itself. The group update runs before
                // the chip's own listener is told.
                val chip = target as Chip
                val internalListener = chip.K
                if (internalListener != null) {
                    val group = (internalListener as m0_2).C as a_2
                    // Checked and unchecked call different group methods, and i() runs only when
                    // that call returns true.
                    if (if (isChecked) group.a(chip) else group.k(chip, group.b)) {
                        group.i()
                    }
                }
                val onCheckedChangeListener = chip.J
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked)
                }
            }
        }
    }
}
