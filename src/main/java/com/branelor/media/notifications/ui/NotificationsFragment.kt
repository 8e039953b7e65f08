/*
 * Shows a notifications list with pull-to-refresh and a toolbar naming the current school and
 * section. onCreateView inflates and binds the layout. onViewCreated then attaches the adapter,
 * starts three collectors in the view lifecycle scope so they end with the view, and wires the
 * observers and listeners.
 */
package com.branelor.media.notifications.ui

import android.os.Bundle

import app.sytalix.binding.FragmentFormsV2Binding

import app.ui.NewsSection
import androidx.core.view.isVisible

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.branelor.chippewahillsmi.R

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import notifications.ui.collectLifecycle
import notifications.ui.collectLoadStates
import notifications.ui.NotificationsAdapter
import notifications.ui.collectNotificationsList
import notifications.ui.NotificationsViewModel

import app.ui.NotificationsViewModel as SharedViewModel

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    /**
     * Scoped to this fragment, while paginationViewModel below is shared with the host activity
     * and its other fragments.
     */
    private val notificationsViewModel by viewModels<NotificationsViewModel>()
    internal val paginationViewModel by activityViewModels<SharedViewModel>()

    /**
     * Assigned in onViewCreated; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: NotificationsAdapter
    /**
     * Null until onCreateView binds it; every use goes through safe calls, so view updates are
     * skipped while it is null.
     */
    var binding: FragmentFormsV2Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.notifications_fragment,
            container,
            false
        ).apply {
            binding = FragmentFormsV2Binding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = NotificationsAdapter(NotificationsAdapter.diffCallback)

        binding?.rvNotifications?.adapter = adapter

       // Each collector gets its own coroutine so one suspended collection cannot block the
       // others.
       viewLifecycleOwner.lifecycleScope.launch {
            collectNotificationsList()
        }

       viewLifecycleOwner.lifecycleScope.launch {
            collectLoadStates()
        }

        // Hides the spinner at once, before the adapter reload runs, so it never waits for the
        // reload.
        binding?.srlPaginationFragment?.let { it.setOnRefreshListener { it.isRefreshing = false; adapter.refresh() } }

        viewLifecycleOwner.lifecycleScope.launch { collectLifecycle()
        }

        viewModel.currentSchoolState.observe(viewLifecycleOwner) { school -> binding?.toolbar?.subtitle = school.name }

        // Values that are not a school.Section fail the safe cast and clear the title to null.
        viewModel.currentSectionState.observe(viewLifecycleOwner) { section -> binding?.toolbar?.title = (section as? school.Section)?.name }

        // Sets the activity-wide source to TOP_HEADER instead of popping this fragment.
        binding?.toolbar?.setNavigationOnClickListener { paginationViewModel.setSource(NewsSection.TOP_HEADER) }
    }

    val viewModel: NotificationsViewModel
        get() = notificationsViewModel

    /** Shows the translation attribution while the list is translated (collectLifecycle). */
    fun onListItemClicked(translated: Boolean) {
        binding?.ivGoogleAttribution?.isVisible = translated
    }
}
