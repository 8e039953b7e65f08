/*
 * Builds the events screen. onCreateView inflates the layout, checks each required child view and
 * packs them into a binding kept in a field. onViewCreated then wires the toolbar, calendar, list,
 * swipe refresh and app bar to EventsViewModel, passing the binding to helper observers that run
 * on the view lifecycle. The wiring needs the binding that onCreateView sets, so the two must run
 * in that order. A NotificationsViewModel shared with the host activity receives toolbar
 * navigation clicks.
 */
package com.branelor.media.events.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.appbar.OffsetChangedListener
import app.auth.countryselector.launchInOnLifecycle
import app.binding.FormQuestionSingleSelectItemBinding
import app.callbacks.ConsumerFunctionAdapter
import app.decoration.SpacingItemDecoration
import app.events3.AdapterStateObserver
import app.events3.EventsAdapter
import app.events3.EventsFragmentCallback
import app.events3.EventsLifecycleLauncher
import app.events3.EventsViewModel
import app.events3.ResultsFlowObserver
import app.events3.SchoolObserver
import app.events3.SliderTouchListener
import app.events3.SnackbarMessageHandler
import app.events3.ToolbarStateCollector
import app.events3.toolbar
import app.staff.StaffRefreshListener
import app.ui.NotificationsViewModel
import app.ui.observeIn
import com.branelor.calendar.ui.CalendarView
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventsFragment : Hilt_EventsFragment() {

    /**
     * Scoped to this fragment, while sharedViewModel below is scoped to the host activity and
     * shared with its other fragments.
     */
    val viewModel: EventsViewModel by viewModels()
    val sharedViewModel: NotificationsViewModel by activityViewModels()
    /**
     * Null until onCreateView finds every required view; all later uses go through null-safe
     * calls.
     */
    var binding: FormQuestionSingleSelectItemBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: EventsAdapter

    /**
     * Updates missingId before each lookup, so the exception at the end names the first view not
     * found. It returns the root only when every lookup succeeds.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.events_fragment, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.app_bar_layout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout)
        if (appBarLayout != null) {
            missingId = R.id.athletics_toolbar_container
            // This container is only checked for presence and is not passed into the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.athletics_toolbar_container) != null) {
                missingId = R.id.calendar
                val calendar = ViewBindings.findChildViewById<CalendarView>(view, R.id.calendar)
                if (calendar != null) {
                    missingId = R.id.cl_events_container
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_events_container) != null) {
                        // The inflated root must be a CoordinatorLayout, or this cast throws
                        // ClassCastException.
                        val root = view as CoordinatorLayout
                        missingId = R.id.ivGoogleAttribution
                        val googleAttribution = ViewBindings.findChildViewById<ImageView>(view, R.id.ivGoogleAttribution)
                        if (googleAttribution != null) {
                            missingId = R.id.rv_events_list
                            val eventsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_events_list)
                            if (eventsList != null) {
                                missingId = R.id.srl_pagination_fragment
                                val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.srl_pagination_fragment)
                                if (swipeRefresh != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<SectionMaterialToolbar>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        missingId = R.id.tv_events_empty_results
                                        val emptyResults = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_events_empty_results)
                                        if (emptyResults != null) {
                                            // The root is passed in two argument positions.
                                            binding = FormQuestionSingleSelectItemBinding(
                                                root,
                                                appBarLayout,
                                                calendar,
                                                root,
                                                googleAttribution,
                                                eventsList,
                                                swipeRefresh,
                                                toolbar,
                                                emptyResults
                                            )
                                            // Returning here is the only way to skip the throw
                                            // below.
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
        // getResourceName gives the id as package:type/name, which is more readable in the message
        // than a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All wiring below sits inside this let, so nothing is registered when binding is null.
        binding?.let { binding ->
            activity?.setTitle(getString(R.string.title_events_fragment))
            // SchoolObserver receives the binding and this fragment and is called on each
            // currentSchool change while the view is alive.
            viewModel.currentSchool.observeIn(
                viewLifecycleOwner,
                SchoolObserver(
                    binding,
                    null,
                    this
                )
            )
            viewModel.currentSection.observeIn(viewLifecycleOwner) { ToolbarStateCollector(binding, this).collect(it as school.Section) }
            // The refresh item restarts pagination and returns true to mark the click handled.
            // Other items return false, so the click is passed on.
            binding.toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.item_refresh -> {
                        viewModel.refreshPagination()
                        true
                    }
                    else -> false
                }
            }
            (binding.questionsCounter as CalendarView).setViewModel(viewModel)
            // The adapter is built before the next two lines attach it and also receives the
            // RecyclerView itself.
            adapter = EventsAdapter(viewModel, binding.radioGroup as RecyclerView)
            (binding.radioGroup as RecyclerView).addItemDecoration(SpacingItemDecoration(24, 1))
            (binding.radioGroup as RecyclerView).adapter = adapter

            // Both coroutines run in the view lifecycle scope, so they are cancelled when the view
            // is destroyed and restarted with a new view.
            viewLifecycleOwner.lifecycleScope.launch(
                block = { ResultsFlowObserver(this@EventsFragment).observe() }
            )

            viewLifecycleOwner.lifecycleScope.launch(
                block = { AdapterStateObserver(binding, this@EventsFragment).observe() }
            )

            // selectedFilter and loading at 203 both use a ConsumerFunctionAdapter wrapping an
            // EventsFragmentCallback. The callback arguments are given in opposite orders.
            viewModel.selectedFilter.observe(
                viewLifecycleOwner,
                ConsumerFunctionAdapter(14, EventsFragmentCallback(this, binding))
            )

            viewModel.selectedDateState.observeIn(
                viewLifecycleOwner,
                { SnackbarMessageHandler(binding).handle(it) }
            )

            viewModel.loading.observe(
                viewLifecycleOwner,
                ConsumerFunctionAdapter(14, EventsFragmentCallback(binding, this))
            )

            (binding.content as AppBarLayout).addOnOffsetChangedListener(OffsetChangedListener(1, this))

            (binding.requiredFieldLabel as SwipeRefreshLayout).setOnRefreshListener(
                StaffRefreshListener(
                    binding.requiredFieldLabel,
                    this,
                    22
                )
            )

            // Started last, after every listener and observer above is registered.
            viewLifecycleOwner.lifecycleScope.launch { EventsLifecycleLauncher(binding, this@EventsFragment).launch() }
        }

        // This is set outside the let with null-safe calls, so it does nothing when binding is
        // null.
        binding?.toolbar?.setNavigationOnClickListener {
            // Tells the activity-wide view model that navigation came from the top header.
            sharedViewModel.setSource(app.ui.NewsSection.TOP_HEADER)
        }

        // This runs even when binding is null, because it does not use the binding.
        viewModel.events.launchInOnLifecycle(viewLifecycleOwner, SliderTouchListener(this, null))
    }
}
