/*
 * Hosts the language selection screen as Compose content inside a ComposeView, handing
 * LanguageSelectionContent the fragment's navigation controller.
 */
package com.branelor.auth.login.ui

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy as CompositionStrategies
import countryselector.LanguageSelectionContent
import androidx.navigation.fragment.findNavController

class LanguageSelectionFragment : Hilt_LanguageSelectionFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(CompositionStrategies.Default)
            // findNavController runs when the content is composed, not during onCreateView. It
            // throws IllegalStateException if the fragment has no NavController.
            setContent { LanguageSelectionContent(findNavController()) }
        }
    }
}
