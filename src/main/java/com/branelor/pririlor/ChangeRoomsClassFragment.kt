/*
 * Hosts a Compose class-selection carousel inside a fragment. The "source" argument goes to
 * ChangeRoomClassViewModel before content is set, and classes come from the view model. When its
 * state requests closing, the fragment navigates up.
 */
package com.branelor.pririlor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.pririlor.ChangeRoomClassViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeRoomsClassFragment : Hilt_ChangeRoomsClassFragment() {

    private val viewModel: ChangeRoomClassViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // A missing argument or a missing "source" key passes an empty string.
        viewModel.setSource(
            arguments?.getString("source").orEmpty()
        )
        // Disposes the composition when the view tree's lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // A class picked or the close button: the screen closes, and the close flag is cleared
            if (viewModel.states.collectAsState().value.closeScreen) androidx.compose.runtime.LaunchedEffect(Unit) {
                // ScreenClosed is dispatched before navigating up. LaunchedEffect(Unit) runs once
                // each time this branch enters composition.
                viewModel.dispatch(app.pririlor.ScreenClosed)
                androidx.navigation.fragment.NavHostFragment.findNavController(this@ChangeRoomsClassFragment).navigateUp()
            }
            ClassSelectionCarousel(
                viewModel.classes.collectAsState(initial = emptyList()).value,
                onCarouselItemClick = viewModel::onCarouselClick,
                onClose = viewModel::onClose
            )
        }
    }

}
