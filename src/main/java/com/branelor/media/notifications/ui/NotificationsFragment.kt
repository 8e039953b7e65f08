package com.branelor.media.notifications.ui

import android.os.Bundle

import app.sytalix.binding.FragmentFormsV2Binding

import app.breadcrumb.ClickHandler
import app.staff.SwipeRefreshListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.branelor.chippewahillsmi.R

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import notifications.ui.LifecycleCollector
import notifications.ui.LoadStateCollector
import notifications.ui.NotificationsAdapter
import notifications.ui.NotificationsListCollector
import notifications.ui.NotificationsViewModel
import notifications.ui.StateObserver

import shared.SharedViewModel

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    private val notificationsViewModel by viewModels<NotificationsViewModel>()
    private val paginationViewModel by activityViewModels<SharedViewModel>()

    private var adapter: NotificationsAdapter? = null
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

       viewLifecycleOwner.lifecycleScope.launch {
            NotificationsListCollector(this@NotificationsFragment)(this)
        }

       viewLifecycleOwner.lifecycleScope.launch {
            LoadStateCollector(this@NotificationsFragment)(this)
        }

        binding?.srlPaginationFragment?.let { it.setOnRefreshListener(SwipeRefreshListener(it, this, 3)) }

        lifecycleScope.launch { LifecycleCollector(this@NotificationsFragment)(this)
        }

        viewModel.currentSchoolState.observe(viewLifecycleOwner, StateObserver(this, 0)::invoke)

        viewModel.currentSectionState.observe(viewLifecycleOwner, StateObserver(this, 1)::invoke)

        binding?.toolbar?.setNavigationOnClickListener(ClickHandler(8, this))
    }

    val viewModel: NotificationsViewModel
        get() = notificationsViewModel
}
