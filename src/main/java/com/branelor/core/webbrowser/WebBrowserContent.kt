package com.branelor.core.webbrowser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.Navigation
import webbrowser.WebBrowserViewModel
import webbrowserui.WebBrowserComposables

/**
 * The in-app browser fragment's content: the screen of the fragment's [WebBrowserViewModel] (the title and the
 * address of its navigation arguments); its close button goes back up the navigation graph.
 */
@Composable
fun WebBrowserContent() {
    val viewModel = viewModel<WebBrowserViewModel>()
    val view = LocalView.current
    WebBrowserComposables.WebBrowserScreen(viewModel, { Navigation.findNavController(view).navigateUp() }, currentComposer, 0)
}
