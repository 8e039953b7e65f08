package com.branelor.media.livefeed.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

// Safe Args directions of LiveFeedFragment (as the navigation plugin would generate them).
class LiveFeedFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToNotificationsNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_to_notifications_nav_graph)
    }
}
