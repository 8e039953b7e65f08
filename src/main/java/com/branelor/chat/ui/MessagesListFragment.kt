/*
 * Shows the current class's message threads in a vertical list, with a toolbar, a create-chat
 * button and progress and empty-state views. onCreate starts monitoring for the current class id.
 * onCreateView checks every required child before it builds the binding. onViewCreated then wires
 * the list, the click listeners and the flow collectors. Every collector here runs under the view
 * lifecycle owner, so it ends with the view rather than with the fragment.
 */
package com.branelor.chat.ui

import app.binding.ListItemBinding
import D3.LoadStateCallback as AdapterCallback
import D3.ListDividerDecoration
import D9.BundleCallbackDispatcher
import app.chat2.AdapterRefreshCollector
import app.chat2.ChatThreadsViewModel
import K6.LoadStateCoroutine
import app.chat2.MessagesClickListener
import K6.PageCollector
import K6.RoomSubtitleCoroutine
import K6.ScrollToTopCoroutine
import K6.UiStateCollector
import L6.MessagesAdapter
import app.auth.countryselector.FlowCollectors
import android.os.Bundle
import android.support.v4.media.session.c_2 as FlowLifecycleUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.schedule.ClassInfo
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.core.ui.customviews.WaitListProgress
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.NotificationsViewModel

@AndroidEntryPoint
class MessagesListFragment : Hilt_MessagesListFragment() {

    /**
     * Set only when onCreateView finds every required child; onViewCreated does its wiring only
     * when this is non-null.
     */
    var binding: ListItemBinding? = null
    /**
     * Assigned in onViewCreated before the list and the collectors below use it; as lateinit,
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MessagesAdapter
    var hasPendingRefresh = false
    /**
     * Scoped to this fragment, so onCreate and the view callbacks share one instance.
     */
    val messagesViewModel by viewModels<ChatThreadsViewModel>()
    /**
     * Scoped to the host activity, so other fragments in that activity get the same instance.
     */
    val notificationsViewModel by activityViewModels<NotificationsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the current class to hold a ClassInfo: if data is null or of another type, the
        // cast throws and the fragment fails to create.
        val classId = (messagesViewModel.classStore.currentClass.value.data as ClassInfo).id
        // Called from onCreate, so it runs when the fragment is created, not each time its view is
        // rebuilt.
        messagesViewModel.repository.monitor(classId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.messages_list_fragment, container, false)
        // Each required child is looked up in turn; id keeps the first one that is missing
        var id = R.id.appBarLayout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
            id = R.id.btn_create_chat
            val btnCreateChat = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_create_chat)
            if (btnCreateChat != null) {
                id = R.id.rv_messages
                val rvMessages = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_messages)
                if (rvMessages != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<SectionMaterialToolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        id = R.id.tv_create_message
                        val tvCreateMessage =
                            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_create_message)
                        if (tvCreateMessage != null) {
                            id = R.id.tv_no_messages
                            val tvNoMessages =
                                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_no_messages)
                            if (tvNoMessages != null) {
                                id = R.id.wlp_progress_list
                                val wlpProgressList =
                                    ViewBindings.findChildViewById<WaitListProgress>(view, R.id.wlp_progress_list)
                                if (wlpProgressList != null) {
                                    // The layout root must be a CoordinatorLayout, and it is also
                                    // the view handed back to the fragment.
                                    val root = view as CoordinatorLayout
                                    binding = ListItemBinding(
                                        root, btnCreateChat, rvMessages, toolbar, tvCreateMessage,
                                        tvNoMessages, wlpProgressList, 6
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks rv_messages, id is R.id.rv_messages at this point and the
        // exception message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FlowCollectors.collectIn(
            messagesViewModel.uiState, viewLifecycleOwner,
            UiStateCollector(this, null)
        )
        // Navigation happens only when getContentIfNotHandled returns content whose direction is
        // non-null; any other event is dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            messagesViewModel.events.collect { event ->
                event.getContentIfNotHandled()?.direction?.let { androidx.navigation.fragment.NavHostFragment.findNavController(this@MessagesListFragment).navigate(it) }
            }
        }

        // Everything below is skipped if the binding was not built; inside run, unqualified names
        // such as root refer to the binding.
        binding?.run {
            (root as CoordinatorLayout).announceForAccessibility(
                getString(R.string.title_messages_list_fragment)
            )

            // Collects roomName for the view lifecycle; RoomSubtitleCoroutine receives both the
            // binding and the fragment.
            FlowLifecycleUtils.X(
                messagesViewModel.roomName, viewLifecycleOwner,
                RoomSubtitleCoroutine(this, null, this@MessagesListFragment), 6
            )

            (thumbnailView as SectionMaterialToolbar).setNavigationOnClickListener(
                MessagesClickListener(this@MessagesListFragment, 0)
            )

            // Created once per view, so a rebuilt view gets a fresh adapter over the same view
            // model.
            adapter = MessagesAdapter(messagesViewModel)
            adapter.addStateListener(AdapterCallback(2, this@MessagesListFragment))

            val linearLayoutManager = LinearLayoutManager(requireActivity(),
                RecyclerView.VERTICAL, false)
            (attachmentData as RecyclerView).run {
                layoutManager = linearLayoutManager
                addItemDecoration(
                    ListDividerDecoration(requireActivity()).apply {
                        // If the divider drawable cannot be loaded, divider is left untouched.
                        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
                            // The tint is the purple30 colour, read from the fragment's resources
                            // with no theme.
                            DrawableCompat.setTint(
                                it,
                                ResourcesCompat.getColor(
                                    this@MessagesListFragment.resources, R.color.purple30, null
                                )
                            )

                            divider = it
                        }
                    }
                )
                // Inside run on the RecyclerView, a bare adapter means the RecyclerView's own, so
                // the fragment's field is named through this@MessagesListFragment.
                adapter = this@MessagesListFragment.adapter
            }

            (buttonOptions as ImageButton).setOnClickListener(
                MessagesClickListener(this@MessagesListFragment, 1)
            )

            // Started after the adapter is assigned, so any use of the fragment's adapter from
            // this collector finds it initialised.
            FlowLifecycleUtils.X(
                messagesViewModel.pageFlow, viewLifecycleOwner,
                PageCollector(this@MessagesListFragment, null), 6
            )

            viewLifecycleOwner.lifecycleScope.launch(
                block = LoadStateCoroutine(this, null, this@MessagesListFragment)
            )

            FlowLifecycleUtils.X(
                messagesViewModel.shouldRefresh, viewLifecycleOwner,
                AdapterRefreshCollector(this@MessagesListFragment), 6
            )

            // Gets the same linearLayoutManager that is attached to the list above, together with
            // the binding.
            viewLifecycleOwner.lifecycleScope.launch(
                block = ScrollToTopCoroutine(this@MessagesListFragment, linearLayoutManager, this, null)
            )

            // Results posted under this key are delivered to BundleCallbackDispatcher; registering
            // again for the same key replaces the earlier listener.
            setFragmentResultListener(
                "messages_list_fragment_key",
                BundleCallbackDispatcher(1, this@MessagesListFragment)
            )
        }
    }
}
