package com.branelor.auth.login.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import composeui.CompositionStrategies
import countryselector.LanguageSelectionContent
import androidx.navigation.fragment.findNavController

class LanguageSelectionFragment : Hilt_LanguageSelectionFragment() {

    override fun I(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(CompositionStrategies.DEFAULT)
            setContent { LanguageSelectionContent(findNavController()) }
        }
    }
}
