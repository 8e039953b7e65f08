/*
 * Shows a tabbed, swipe-refreshable list of stream items for the selected class, wired to a
 * StreamsViewModel and a shared NotificationsViewModel. The constructor sets up both view models
 * lazily and registers an activity-result launcher and a notification permission helper.
 * onCreateView inflates the layout and builds a ListScreenBinding from its required child views,
 * throwing with the missing view's resource name if one is absent. onViewCreated then uses that
 * binding to create the StreamAdapter, attach listeners and start collectors and observers on the
 * view lifecycle. When the view model holds a non-empty announcement id, an
 * AnnouncementDetailFragment dialog opens with this fragment as its action listener, and
 * onStateChanged clears that id so a later onViewCreated does not open it again.
 */
package com.branelor.rooms.streams.ui

import app.callbacks.ConsumerFunctionAdapter
import app.staff.ActionDispatcher
import Ab.RefreshDispatcher
import kotlin.LazyThreadSafetyMode
import D3.LoadStateCallback
import app.forms.callbacks.SliderTouchListener as BundleCallbackDispatcher
import app.binding.views.ListScreenBinding
import androidx.lifecycle.ViewModelLazy
import tabs.TabSelectionListener
import app.flow2.DispatchLambda2
import app.auth.countryselector.FlowCollectors
import androidx.lifecycle.ViewModelStoreOwner
import app.forms4.RumEventMapperLambda
import app.rooms.streams.AdapterRefresher
import app.rooms.streams.FragmentViewModelAccessor
import app.rooms.streams.GoogleAttributionVisibility
import app.rooms.streams.PermissionDialogSetup
import Tc.SelectedClassCollector
import app.rooms.streams.StreamsItemHandler as StreamsActionCallback
import app.rooms.streams.StreamsBindingUpdater
import app.rooms.streams.StreamsClickListener
import Tc.StreamsEventCollector
import Tc.StreamsLifecycleCollector
import app.rooms.streams.StreamsScrollListener
import app.rooms.streams.StreamsViewModel
import app.rooms.streams.ViewLifecycleLauncher
import app.rooms.streams.badgePill
import app.rooms.streams.noClassesMenu
import app.rooms.streams.rvStreamsList
import app.rooms.streams.srlPaginationFragment
import app.rooms.streams.tabLayoutStream
import app.rooms.streams.toolbar
import app.stream.adapter.StreamAdapter
import app.listeners.StateListener
import app.utils.StringUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics2.AnalyticsNoProps
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.ActivityResultLauncher
import app.schedule.ClassInfo
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.PermissionEmbedded
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import app.chat.model2.ClassesUiState
import app.core.AppUtils
import androidx.lifecycle.lifecycleScope
import extensions.collectWithLifecycle
import kotlinx.coroutines.launch
import app.ui.NotificationsViewModel
import app.ui.PushNotificationPermission

/**
 * Implements StateListener so it can be handed to the announcement dialog as its onActionListener,
 * and the dialog reports back through onStateChanged.
 */
class StreamsFragment : Hilt_StreamsFragment(), StateListener {

    /**
     * Null until onViewCreated creates it. The adapter getter force-unwraps it, so any helper that
     * reads adapter before then throws.
     */
    var streamsAdapter: StreamAdapter? = null

    /**
     * Set to this fragment in onCreate and passed to the announcement dialog. Because it is
     * lateinit, reading it before onCreate throws.
     */
    lateinit var listener: StreamsFragment

    /**
     * Set only by onCreateView, and only when every required view is found. When it is null,
     * onViewCreated skips all view wiring.
     */
    var _binding: ListScreenBinding? = null

    /**
     * Resolved on first access through the viewModel getter. Its owner comes from the lazy built
     * at the start of init.
     */
    val viewModelLazy: ViewModelLazy<StreamsViewModel>

    /**
     * Read through sharedViewModel, which onViewCreated uses for its refreshFlow.
     */
    val sharedViewModelLazy: ViewModelLazy<NotificationsViewModel>

    /** The streams list's adapter and the shared notifications view model, under the names the streams helpers use. */
    val adapter: StreamAdapter get() = streamsAdapter!!
    val sharedViewModel: Lazy<NotificationsViewModel> get() = sharedViewModelLazy

    /**
     * Starts empty in init and is exposed read-only as pendingAttachments.
     */
    val pendingFragments: ArrayList<Any>

    /** The files waiting for the storage permission to be downloaded (the permission result's name for [pendingFragments]). */
    val pendingAttachments: List<Any> get() = pendingFragments

    /**
     * Assigned once in init from the registration result. ActionDispatcher(26, this) handles
     * whatever result comes back.
     */
    val launcher: ActivityResultLauncher<Any>

    /**
     * Added as a lifecycle observer in onViewCreated, and asked for the permission again by
     * onRetryClicked.
     */
    val notificationPermission: PushNotificationPermission

    init {
        val ownerProducer = FragmentViewModelAccessor(this, 3)
        // LazyThreadSafetyMode.NONE skips synchronization. The owner is computed on its first read
        // and then shared by the three producers passed to the view model lazy below.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        viewModelLazy = android.support.v4.media.session.c_2.j(
            this,
            StreamsViewModel::class,
            RumEventMapperLambda(3, owner),
            RumEventMapperLambda(4, owner),
            DispatchLambda2(16, this, owner)
        )
        // Built from three FragmentViewModelAccessor producers, variants 0 to 2, rather than from
        // the owner lazy above.
        sharedViewModelLazy = android.support.v4.media.session.c_2.j(
            this,
            NotificationsViewModel::class,
            FragmentViewModelAccessor(this, 0),
            FragmentViewModelAccessor(this, 1),
            FragmentViewModelAccessor(this, 2)
        )
        pendingFragments = ArrayList()
        // Registration happens while the fragment is being constructed, since AndroidX requires
        // registerForActivityResult to be called before the fragment is created.
        val resultLauncher = registerForActivityResult(c2.I_2(4), ActionDispatcher(26, this))
        launcher = resultLauncher
        // The same callback serves both callback slots of the permission helper
        val permissionCallback = StreamsActionCallback(this, 1)
        notificationPermission = PushNotificationPermission(this, { permissionCallback(it) }, { permissionCallback(it) })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Assigned here so listener is ready before onViewCreated hands it to the announcement
        // dialog.
        listener = this
    }

    /**
     * Returns the inflated root only when every required child view is present, and stores the
     * binding built from them in _binding.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with attachToRoot false because the fragment manager itself adds
        // the returned view to the container.
        val view = layoutInflater.inflate(R.layout.streams_fragment, group, false)
        // Before each check, id is set to the view about to be checked, so a failed check leaves
        // the missing view's id in place. For example, a layout without rv_streams_list ends the
        // nesting with id equal to R.id.rv_streams_list, and that name appears in the exception.
        var id = R.id.appBarLayout
        // The app bar, clMain and cl_streams_container are only checked for presence and are not
        // kept in the binding.
        if ((com.bumptech.glide.c_2.t(R.id.appBarLayout, view) as AppBarLayout?) != null) {
            id = R.id.badge_pill
            val chip = com.bumptech.glide.c_2.t(R.id.badge_pill, view) as Chip?
            if (chip != null) {
                id = R.id.clMain
                if ((com.bumptech.glide.c_2.t(R.id.clMain, view) as ConstraintLayout?) != null) {
                    id = R.id.cl_streams_container
                    if ((com.bumptech.glide.c_2.t(R.id.cl_streams_container, view) as ConstraintLayout?) != null) {
                        id = R.id.ivGoogleAttribution
                        val googleAttribution = com.bumptech.glide.c_2.t(R.id.ivGoogleAttribution, view) as ImageView?
                        if (googleAttribution != null) {
                            id = R.id.ll_empty_class
                            val emptyClassLayout = com.bumptech.glide.c_2.t(R.id.ll_empty_class, view) as LinearLayout?
                            if (emptyClassLayout != null) {
                                id = R.id.no_classes_menu
                                val noClassesMenu = com.bumptech.glide.c_2.t(R.id.no_classes_menu, view) as ImageView?
                                if (noClassesMenu != null) {
                                    id = R.id.notification_permission
                                    val permissionEmbedded = com.bumptech.glide.c_2.t(R.id.notification_permission, view) as PermissionEmbedded?
                                    if (permissionEmbedded != null) {
                                        id = R.id.progress_indicator_container
                                        val waitProgress = com.bumptech.glide.c_2.t(R.id.progress_indicator_container, view) as WaitProgress?
                                        if (waitProgress != null) {
                                            id = R.id.rv_streams_list
                                            val streamsList = com.bumptech.glide.c_2.t(R.id.rv_streams_list, view) as RecyclerView?
                                            if (streamsList != null) {
                                                id = R.id.srl_pagination_fragment
                                                val swipeRefreshLayout = com.bumptech.glide.c_2.t(R.id.srl_pagination_fragment, view) as SwipeRefreshLayout?
                                                if (swipeRefreshLayout != null) {
                                                    id = R.id.tabLayout_stream
                                                    val tabLayout = com.bumptech.glide.c_2.t(R.id.tabLayout_stream, view) as TabLayout?
                                                    if (tabLayout != null) {
                                                        id = R.id.toolbar
                                                        val toolbar = com.bumptech.glide.c_2.t(R.id.toolbar, view) as SectionMaterialToolbar?
                                                        if (toolbar != null) {
                                                            id = R.id.tv_empty_class
                                                            val emptyClassText = com.bumptech.glide.c_2.t(R.id.tv_empty_class, view) as TextView?
                                                            if (emptyClassText != null) {
                                                                id = R.id.txt_empty_results
                                                                val emptyResultsText = com.bumptech.glide.c_2.t(R.id.txt_empty_results, view) as MaterialTextView?
                                                                if (emptyResultsText != null) {
                                                                    id = R.id.wlp_progress_list
                                                                    val waitListProgress = com.bumptech.glide.c_2.t(R.id.wlp_progress_list, view) as WaitListProgress?
                                                                    if (waitListProgress != null) {
                                                                        // The inflated root is cast to CoordinatorLayout and
                                                                        // becomes both the binding's root and the returned
                                                                        // view.
                                                                        val root = view as CoordinatorLayout
                                                                        _binding = ListScreenBinding(
                                                                            root,
                                                                            chip, googleAttribution, emptyClassLayout, noClassesMenu, permissionEmbedded,
                                                                            waitProgress, streamsList, swipeRefreshLayout, tabLayout,
                                                                            toolbar, emptyClassText, emptyResultsText, waitListProgress
                                                                        )
                                                                        return root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks found a null view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Everything except the permission observer and the events collector depends on the binding
     * made in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(notificationPermission)

        // A null or empty id opens nothing. Otherwise a detail dialog for that id is shown on the
        // parent fragment manager.
        viewModel.announcementId?.takeIf { it.isNotEmpty() }?.let { id ->
            val manager = parentFragmentManager
            val detailListener = listener
            // A missing arguments bundle or a missing ui_source key gives an empty source.
            val uiSource = arguments?.getString("ui_source", "") ?: ""
            val detailFragment = AnnouncementDetailFragment()
            detailFragment.announcementId = id
            detailFragment.studentName = ""
            detailFragment.groupId = null
            detailFragment.onActionListener = detailListener
            detailFragment.source = uiSource
            // The class's simple name serves as the dialog's tag.
            detailFragment.show(manager, AnnouncementDetailFragment::class.simpleName)
        }

        val streamsViewModel = viewModel
        // The click handler is set on the view model before the adapter, which receives that view
        // model, is created.
        streamsViewModel.clickHandler = StreamsActionCallback(this, 0)

        val binding = _binding
        // The events collector at the end of the method runs even when this block is skipped.
        if (binding != null) {
            // Announces the screen title to accessibility services when the view appears.
            val title = getString(R.string.title_stream_fragment)
            (binding.getRoot() as CoordinatorLayout).announceForAccessibility(title)

            // A new adapter is created on every view creation, and its load-state listener is
            // given the binding.
            streamsAdapter = StreamAdapter(
                viewModel,
                BundleCallbackDispatcher(6, this),
                StreamsActionCallback(this, 2)
            ).also { it.addLoadStateListener(LoadStateCallback(5, binding)) }

            // The scroll listener gets both the binding and the fragment.
            val streamsList = binding.rvStreamsList as RecyclerView
            streamsList.setAdapter(streamsAdapter)
            streamsList.addOnScrollListener(StreamsScrollListener(binding, this))

            em.z_2.u(viewLifecycleOwner.lifecycleScope) { ViewLifecycleLauncher(binding, this@StreamsFragment, view).launch() }

            (binding.badgePill as Chip).setOnClickListener(StreamsClickListener(this, 0))

            val swipeRefreshLayout = binding.srlPaginationFragment as SwipeRefreshLayout
            // The refresh listener is given the SwipeRefreshLayout itself along with the fragment.
            swipeRefreshLayout.setOnRefreshListener(RefreshDispatcher(swipeRefreshLayout, this, 12))

            // The coroutine runs in the view lifecycle scope, so the dialog setup is cancelled if
            // the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { PermissionDialogSetup(binding, this@StreamsFragment).setup() }

            // The stored tab is selected before the tab listener is added, so restoring it does
            // not trigger TabSelectionListener. An index with no tab makes getTabAt return null,
            // and then nothing is selected.
            val selectedTabIndex = viewModel.selectedTabIndex
            val tabLayout = binding.tabLayoutStream as TabLayout
            tabLayout.getTabAt(selectedTabIndex)?.select()
            tabLayout.addOnTabSelectedListener(TabSelectionListener(2, this))

            em.z_2.u(viewLifecycleOwner.lifecycleScope, null, null, StreamsLifecycleCollector(binding, null, this), 3)

            // Each value from the shared view model's refreshFlow goes to AdapterRefresher for
            // this fragment.
            sharedViewModel.value.refreshFlow.collectWithLifecycle(viewLifecycleOwner) { AdapterRefresher(this@StreamsFragment).refresh(it) }

            (binding.noClassesMenu as ImageView).setOnClickListener(StreamsClickListener(this, 1))

            (binding.toolbar as SectionMaterialToolbar).setNavigationOnClickListener(StreamsClickListener(this, 2))

            android.support.v4.media.session.c_2.X(viewModel.selectedClass, viewLifecycleOwner, SelectedClassCollector(this, null), 6)

            // StreamsBindingUpdater variant 0 handles pendingStreamsView here, and variant 1
            // handles hasActiveClassesFlow further down. Both observe through the view lifecycle
            // owner.
            viewModel.pendingStreamsView.observe(viewLifecycleOwner, ConsumerFunctionAdapter(6, StreamsBindingUpdater(binding, this, 0)))

            // Each attribution value goes to GoogleAttributionVisibility along with the binding.
            viewModel.attributionFlow.collectWithLifecycle(viewLifecycleOwner) { GoogleAttributionVisibility(binding).update(it) }

            val analyticsViewModel = viewModel
            val selectedClass = analyticsViewModel.selectedClass
            // roomId and buildingId are read from the ClassInfo item in the selected class's
            // current value.
            val roomId = ((selectedClass.value as ClassesUiState).item as ClassInfo).roomId
            val buildingId = ((selectedClass.value as ClassesUiState).item as ClassInfo).buildingId
            val analytics = analyticsViewModel.analytics
            // room_id is always sent, while building_id is sent only when the building id is
            // non-empty. Both values first pass through StringUtils.extractSegment with ':' as the
            // separator.
            val eventParams = buildMap {
                put("room_id", StringUtils.extractSegment(roomId, ":"))
                if (buildingId.length > 0) {
                    put("building_id", StringUtils.extractSegment(buildingId, ":"))
                }
            }
            // Tracked on every onViewCreated that has a binding, so coming back to the screen logs
            // the event again.
            analytics.tracker.track("stream_section_viewed", eventParams, AnalyticsNoProps)

            viewModel.hasActiveClassesFlow.observe(viewLifecycleOwner, ConsumerFunctionAdapter(6, StreamsBindingUpdater(binding, this, 1)))
        }

        // Events are collected whether or not the binding exists, with StreamsEventCollector given
        // this fragment.
        FlowCollectors.collectWithLifecycle(viewModel.events, viewLifecycleOwner, StreamsEventCollector(this, null))
    }

    /** The notification prompt's accept button: asks for the notification permission again. */
    fun onRetryClicked() = notificationPermission.requestNotificationPermission(requireContext())

    /**
     * Called by the announcement dialog through its onActionListener, and the flag z is ignored.
     * The field is set to null and the saved announcementId entry to an empty string, and
     * onViewCreated opens no dialog for either value.
     */
    override fun onStateChanged(z: Boolean) {
        val streamsViewModel = viewModel
        streamsViewModel.announcementId = null
        streamsViewModel.savedStateHandle["announcementId"] = ""
    }

    /**
     * Reading this forces viewModelLazy on first access, and later reads return the same instance.
     */
    val viewModel: StreamsViewModel
        get() = viewModelLazy.value as StreamsViewModel
}
