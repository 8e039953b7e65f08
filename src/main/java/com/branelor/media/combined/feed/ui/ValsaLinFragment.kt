/*
 * Hosts a feed screen. onCreateView inflates the layout and checks that each required child view
 * exists, then onViewCreated wires the list adapter, pull-to-refresh, toolbar actions, observers
 * and navigation. onCreate must run before onViewCreated, because the adapter it builds from the
 * fragment-scoped ValsaLinViewModel is attached to the RecyclerView later. The binding is the
 * state shared between view creation and setup, and the setup steps that read it do nothing when
 * it is null. NotificationsViewModel is reached only from the toolbar navigation click.
 */
package com.branelor.media.combined.feed.ui

import D3.ListDividerDecoration as DividerDecoration
import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ListItemBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.callbacks.ConsumerFunctionAdapter
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.bumptech.glide.c_2 as ChildViews
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import app.valsalin.ui.ValsaLinViewModel
import app.valsalin.ui.FeedAdapter
import app.valsalin.ui.FeedStateCallback
import app.valsalin.ui.FeedStateObserver
import app.valsalin.ui.FragmentViewModelLambda
import app.valsalin.ui.LifecycleEventCollector
import extensions.collectWithLifecycle
import androidx.lifecycle.ViewModelProvider
import app.flow2.DispatchLambda2
import app.auth.countryselector.FlowCollectors
import androidx.lifecycle.ViewModelStore
import app.ui.NotificationsViewModel
import app.ui.PushNotificationPermission
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.staff.ActionDispatcher
import androidx.core.content.ContextCompat as ContextDrawables
import documents3.DeferredValueProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ValsaLinFragment : Hilt_ValsaLinFragment() {
    /**
     * Stays null until onCreateView builds it. onViewCreated copies it into a local so that one
     * null check covers the whole setup block.
     */
    var binding: ListItemBinding? = null

    /**
     * Built in onCreate from viewModel. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FeedAdapter

    /**
     * Lazy, so NotificationsViewModel is only created when the toolbar navigation click first
     * reads sharedViewModel.value.
     */
    val sharedViewModel = createViewModelLazy(
        NotificationsViewModel::class,
        FragmentViewModelLambda(this, 0) as () -> ViewModelStore,
        FragmentViewModelLambda(this, 1) as () -> CreationExtras,
        FragmentViewModelLambda(this, 2) as () -> ViewModelProvider.Factory
    )

    // The view model is scoped to this fragment, resolved lazily through its owner.
    val viewModelLazy = run {
        val ownerProducer = FragmentViewModelLambda(this, 3)
        // LazyThreadSafetyMode.NONE skips synchronization. The owner producer runs once on first
        // access, but concurrent first access is not guarded.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        // The store, creation extras and factory all read the same owner lazy, so all three
        // resolve against one owner.
        createViewModelLazy(
            ValsaLinViewModel::class,
            DeferredValueProvider(0, owner) as () -> ViewModelStore,
            DeferredValueProvider(1, owner) as () -> CreationExtras,
            DispatchLambda2(17, this, owner) as () -> ViewModelProvider.Factory
        )
    }

    /**
     * The same callback object fills both callback parameters. The result is registered as a
     * lifecycle observer in onViewCreated.
     */
    val notificationPermission = run {
        val callback = FeedStateCallback(this, 0)
        PushNotificationPermission(this, callback, callback)
    }

    /**
     * Each read goes through the lazy, so the first read creates the view model.
     */
    val viewModel: ValsaLinViewModel
        get() = viewModelLazy.value as ValsaLinViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = FeedAdapter(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.combined_feed_fragment, group, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var missingId = R.id.appBarLayout
        // Each lookup is nested inside the previous one's success, so the first absent view stops
        // the chain with missingId naming it. For example, if the toolbar is absent, missingId
        // holds R.id.toolbar when the throw below runs. The app bar is only checked for presence
        // and is not kept in the binding.
        if ((ChildViews.t(R.id.appBarLayout, view) as AppBarLayout?) != null) {
            missingId = R.id.ivGoogleAttribution
            val attributionView = ChildViews.t(R.id.ivGoogleAttribution, view) as ImageView?
            if (attributionView != null) {
                missingId = R.id.notification_permission
                val permissionView = ChildViews.t(R.id.notification_permission, view) as PermissionEmbedded?
                if (permissionView != null) {
                    missingId = R.id.rv_combine_feed_list
                    val feedList = ChildViews.t(R.id.rv_combine_feed_list, view) as RecyclerView?
                    if (feedList != null) {
                        missingId = R.id.srl_pagination_fragment
                        val refreshLayout = ChildViews.t(R.id.srl_pagination_fragment, view) as SwipeRefreshLayout?
                        if (refreshLayout != null) {
                            missingId = R.id.toolbar
                            val toolbar = ChildViews.t(R.id.toolbar, view) as SectionMaterialToolbar?
                            if (toolbar != null) {
                                missingId = R.id.tv_live_feed_no_posts
                                val noPostsView = ChildViews.t(R.id.tv_live_feed_no_posts, view) as MaterialTextView?
                                if (noPostsView != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // CoordinatorLayout.
                                    val root = view as CoordinatorLayout
                                    binding = ListItemBinding(
                                        root,
                                        attributionView,
                                        permissionView,
                                        feedList,
                                        refreshLayout,
                                        toolbar,
                                        noPostsView,
                                        8
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the last ID assigned goes
        // into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered on the fragment lifecycle rather than the view lifecycle.
        lifecycle.addObserver(notificationPermission)

        val currentBinding = binding
        if (currentBinding != null) {
            // Both observers are bound to the view lifecycle. Each receives currentSchool values
            // only while the view is at least started, and both are removed when the view is
            // destroyed.
            viewModel.currentSchool.observe(
                viewLifecycleOwner,
                ConsumerFunctionAdapter(7, FeedStateObserver(currentBinding, this))
            )

            viewModel.currentSchool.observe(
                viewLifecycleOwner,
                ConsumerFunctionAdapter(7, FeedStateObserver(this, currentBinding))
            )

            val refreshLayout = currentBinding.captionView as SwipeRefreshLayout
            // The spinner is cleared before adapter.refresh() runs, so the indicator does not stay
            // visible during the reload.
            refreshLayout.setOnRefreshListener { refreshLayout.isRefreshing = false; adapter.refresh() }
            // Binding fields are cast to the widget types used here; a field holding any other
            // type throws ClassCastException.
            val recyclerView = currentBinding.thumbnailView as RecyclerView
            recyclerView.setAdapter(adapter)
            val menuItemListener = ActionDispatcher(27, this)
            (currentBinding.timestampView as SectionMaterialToolbar).setOnMenuItemClickListener(menuItemListener)
            val dividerItemDecoration = DividerDecoration(requireContext())
            val drawable = ContextDrawables.getDrawable(requireContext(), R.drawable.divider)
            // If the drawable is missing, the decoration keeps the divider it was constructed
            // with.
            if (drawable != null) {
                dividerItemDecoration.divider = drawable
            }
            recyclerView.addItemDecoration(dividerItemDecoration)

            // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                LifecycleEventCollector(currentBinding, this@ValsaLinFragment)(this)
            }
        }

        // Skipped like the block above when binding is null. Each navigation click asks the shared
        // NotificationsViewModel to refresh.
        binding?.let {
            (it.timestampView as SectionMaterialToolbar).setNavigationOnClickListener { sharedViewModel.value.triggerRefresh() }
        }

        // Navigation happens only when getContentIfNotHandled returns content whose direction is
        // non-null. Otherwise the event is ignored.
        viewModel.events.collectWithLifecycle(viewLifecycleOwner) { event ->
            val direction = event.getContentIfNotHandled()?.direction
            if (direction != null) NavHostFragment.findNavController(this).navigate(direction)
        }
    }
}
