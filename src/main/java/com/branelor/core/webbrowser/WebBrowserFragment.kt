/*
 * Hosts the WebBrowserContent composable inside a fragment through a ComposeView. The composition
 * is disposed when the view tree's lifecycle is destroyed, so it follows the fragment's view
 * rather than the fragment itself.
 */
package com.branelor.core.webbrowser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebBrowserFragment : Hilt_WebBrowserFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebBrowserContent()
            }
        }
}
