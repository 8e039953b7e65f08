/*
 * A one-argument callback whose kind picks the action. Kind 0 expects a Boolean and, when it is
 * true, hides the permission view (8 is View.GONE) and reloads notification groups. Other kinds
 * cast the value to NamedValue and select it as the filter.
 */
package app.valsalin.ui

import app.chat.model.NamedValue
import app.ui.NotificationsViewModel
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.media.combined.feed.ui.ValsaLinFragment

class FeedStateCallback(private val fragment: ValsaLinFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if ((value as Boolean)) {
                    // If the binding is null, hiding is skipped, but loadGroups still runs.
                    fragment.binding?.let { (it.attachmentData as PermissionEmbedded).visibility = 8 }
                    (fragment.sharedViewModel.value as NotificationsViewModel).loadGroups()
                }
            }
            else -> {
                fragment.viewModel.setSelectedFilter(value as NamedValue)
            }
        }
    }
}
