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
        viewModel.setSource(
            arguments?.getString("source").orEmpty()
        )
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ClassSelectionCarousel(
                viewModel.classes.collectAsState(initial = emptyList()).value,
                onCarouselItemClick = viewModel::onCarouselClick,
                onClose = viewModel::onClose
            )
        }
    }

}
