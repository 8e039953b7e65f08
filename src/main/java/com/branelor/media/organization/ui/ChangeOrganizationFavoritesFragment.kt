/*
 * Shows a Compose filters screen for the current section. The section name comes from the
 * activity-scoped view model, is lowercased and is passed to this fragment's own view model before
 * any content is set. The screen's callback navigates to the page that view model holds and does
 * nothing if there is none.
 */
package com.branelor.media.organization.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController

import dagger.hilt.android.AndroidEntryPoint

import app.organization.events.OrganizationViewModel

import app.ui.NotificationsViewModel

@AndroidEntryPoint
class ChangeOrganizationFavoritesFragment : Hilt_ChangeOrganizationFavoritesFragment() {
    private val favoritesViewModel by viewModels<OrganizationViewModel>()
    private val organizationViewModel by activityViewModels<NotificationsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        with(favoritesViewModel) {
            // A null section or null name becomes an empty key.
            val searchKey = organizationViewModel.sectionStore.state.value.section?.name.orEmpty()
            setUiSource(searchKey.lowercase())
        }
        // Disposes the composition when the view's lifecycle ends, not when the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            FiltersScreen {
                favoritesViewModel.state.value.page?.let { viewModel ->
                    findNavController().navigate(viewModel)
                }
            }
        }
    }
}
