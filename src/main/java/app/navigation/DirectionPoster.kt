package app.navigation

import androidx.navigation.NavDirections
import app.ui.NavigationViewModel

/**
 * Where a list adapter posts the navigation its rows ask for (the feeds' galleries, SliderTouchListener cases 7
 * and 13): handed to the screen's view model, whose fragment follows its navigation events.
 */
class DirectionPoster(private val viewModel: NavigationViewModel) {
    fun post(direction: NavDirections) = viewModel.navigate(direction)
}
