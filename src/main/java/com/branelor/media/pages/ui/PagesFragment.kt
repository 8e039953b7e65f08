/*
 * Shows the pages screen as Compose content inside a fragment, using the NotificationsViewModel
 * scoped to the host activity and tying the composition's lifetime to the fragment's view.
 */
package com.branelor.media.pages.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
import androidx.fragment.app.activityViewModels
import app.ui.NotificationsViewModel

class PagesFragment : Hilt_PagesFragment() {
    /**
     * Holds the lazy delegate, not the ViewModel itself, and it resolves against the host
     * activity, so fragments in that activity share one instance.
     */
    @JvmField val viewModel = activityViewModels<NotificationsViewModel>() // read by PagesFragmentCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                app.media.pages.PagesFragmentContent(this@PagesFragment, this, 1).invoke(currentComposer, 0)
            }
        }
    }
}
