/*
 * Builds a notifications settings screen by inflating a list-screen binding and then, in
 * onViewCreated, connecting click handlers, LiveData observers and coroutine jobs that carry view
 * model state into that binding. The view model belongs to the activity, so its state is shared
 * with other fragments of that activity. onCreateView must run first, because onViewCreated reads
 * the binding it stores.
 */
package com.branelor.media.settings.ui

import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.views.ListScreenBinding
import app.callbacks.ConsumerFunctionAdapter
import app.callbacks.FeedRenderer
import dagger.hilt.android.AndroidEntryPoint
import flows.collectOnLifecycle
import app.files.download.PermissionRequester
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.PushNotificationPermission
import app.dining.DispatchLambda as BindingRenderer
import settings.ActionsCollector
import settings.BindingCollectorJob
import settings.BindingObserverJob
import settings.BindingSyncJob
import settings.FragmentCollectorJob
import app.settings.NotificationSettingsViewModel
import app.settings.cvMissingNotifications
import app.settings.NotificationsClickHandler
import app.settings.NotificationsSettingsCallback
import settings.UiStateCollector

@AndroidEntryPoint
class NotificationsSettingsFragment : Hilt_NotificationsSettingsFragment() {

    /**
     * Set in onCreateView. Because it is nullable, binding?.run in onViewCreated skips all view
     * wiring when it is null. Nothing here clears it.
     */
    var binding: ListScreenBinding? = null
    @Inject lateinit var settingsHelper: PermissionRequester
    /**
     * The ownerProducer returns the activity, so this fragment gets the activity's instance and
     * not one of its own.
     */
    val viewModel: NotificationSettingsViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    // The same callback handles both results of the permission request
    val permissionRequester = NotificationsSettingsCallback(this, 3).let {
        PushNotificationPermission(this, it, it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's layoutInflater and not the inflater parameter. attachToRoot is false
        // because the returned root is attached by the fragment machinery.
        val binding = ListScreenBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is added to the fragment lifecycle, not the view lifecycle, so it is added
        // again each time the view is recreated.
        lifecycle.addObserver(permissionRequester)
        binding?.run {
            val manager = NotificationManagerCompat.from(requireActivity())
            // The missing-notifications card is visible only when c_2.d(manager) returns false.
            cvMissingNotifications.visibility = if (c_2.d(manager)) GONE else VISIBLE
            (footerView as com.google.android.material.appbar.MaterialToolbar).setNavigationOnClickListener(NotificationsClickHandler(this@NotificationsSettingsFragment, 0))

            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // which keeps it from touching a dead binding.
            viewModel.groups.observe(
                viewLifecycleOwner,
                ConsumerFunctionAdapter(15, FeedRenderer(26, this, this@NotificationsSettingsFragment))
            )
            // Each handler pairs this fragment with a distinct index, from 0 for the toolbar up to
            // 4.
            iconView.setOnClickListener(NotificationsClickHandler(this@NotificationsSettingsFragment, 1))
            titleView.setOnClickListener(NotificationsClickHandler(this@NotificationsSettingsFragment, 2))
            secondaryButton.setOnClickListener(NotificationsClickHandler(this@NotificationsSettingsFragment, 3))
            primaryButton.setOnClickListener(NotificationsClickHandler(this@NotificationsSettingsFragment, 4))

            // Jobs launched in the view's lifecycleScope are cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(
                block = BindingCollectorJob(this, null, this@NotificationsSettingsFragment)
            )
            viewLifecycleOwner.lifecycleScope.launch(
                block = BindingObserverJob(this, null, this@NotificationsSettingsFragment)
            )
            c_2.X(
                viewModel.timeZone,
                viewLifecycleOwner,
                UiStateCollector(this, null, this@NotificationsSettingsFragment),
                6
            )
            viewLifecycleOwner.lifecycleScope.launch(
                block = BindingSyncJob(this, null, this@NotificationsSettingsFragment)
            )
            viewModel.statusState.observe(viewLifecycleOwner, ConsumerFunctionAdapter(15, BindingRenderer(5, this)))
        }
        // This sits outside binding?.run, so events and organizations are collected even when the
        // binding is null.
        viewModel.events.collectOnLifecycle(viewLifecycleOwner, ActionsCollector(this, null))
        viewModel.organizations.observe(
            viewLifecycleOwner,
            ConsumerFunctionAdapter(15, NotificationsSettingsCallback(this, 2))
        )
        // Also outside the binding block, and scoped to the view lifecycle like the jobs above.
        viewLifecycleOwner.lifecycleScope.launch(block = FragmentCollectorJob(this, null))
    }

}
