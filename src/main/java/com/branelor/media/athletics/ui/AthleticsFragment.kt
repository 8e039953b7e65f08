/*
 * Builds the athletics scores screen. onCreateView inflates the layout, checks that every required
 * child view exists, and wraps them in a ScreenBinding, or throws an error naming the first
 * missing view. onViewCreated connects LiveData from the fragment-scoped view model to the
 * calendar, toolbar title, filter button and app bar, and sends paged events into a ScoreAdapter.
 * The adapter's load state drives the refresh spinner and whether the list is shown. The toolbar
 * menu toggles the calendar state in the view model, and navigation events from the view model pop
 * the back stack.
 */
package com.branelor.media.athletics.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.athletics2.AthleticsViewModel as AthleticsEventsViewModel
import app.athletics2.AthleticsBindingAction
import app.athletics2.ScoreAdapter
import app.binding.views.ScreenBinding
import com.branelor.calendar.ui.CalendarView
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.decoration.SpacingItemDecoration as ItemDecoration
import extensions.collectWithLifecycle as collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.map
import androidx.paging.LoadState
import androidx.paging.PagingData
import athletics.ui.AthleticsScoreScheduleUI
import kotlinx.coroutines.flow.map
import school.Section
import app.ui.NotificationsViewModel

@AndroidEntryPoint
class AthleticsFragment : Hilt_AthleticsFragment() {

    /**
     * Scoped to this fragment, so the view model and its paging state live only as long as this
     * fragment instance.
     */
    val viewModel: AthleticsEventsViewModel by viewModels()
    /**
     * Scoped to the host activity, so the same instance is shared with any other fragment in that
     * activity that requests it.
     */
    internal val filtersViewModel: NotificationsViewModel by activityViewModels()

    /**
     * Stays null until onCreateView finds every required view; onViewCreated only wires views
     * through it when it is set.
     */
    var binding: ScreenBinding? = null
    /**
     * Assigned in bindRecycler; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: ScoreAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.athletics_fragment, container, false)
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = R.id.app_bar_layout
        // Each lookup below runs only if the previous one succeeded, so the first null result
        // leaves its id in missingId for the error at the end.
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout)
        if (appBarLayout != null) {
            val root = view as CoordinatorLayout
            missingId = R.id.calendar
            val calendar = ViewBindings.findChildViewById<CalendarView>(view, R.id.calendar)
            if (calendar != null) {
                missingId = R.id.cl_athletics_container
                // The two ConstraintLayout containers are only checked for presence and are not
                // kept in the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_athletics_container) != null) {
                    missingId = R.id.fab_open_filters
                    val fabOpenFilters =
                        ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, R.id.fab_open_filters)
                    if (fabOpenFilters != null) {
                        missingId = R.id.ivGoogleAttribution
                        val ivGoogleAttribution =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.ivGoogleAttribution)
                        if (ivGoogleAttribution != null) {
                            missingId = R.id.rv_athletics
                            val rvAthletics = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_athletics)
                            if (rvAthletics != null) {
                                missingId = R.id.srl_athletics_scores
                                val srlAthleticsScores =
                                    ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.srl_athletics_scores)
                                if (srlAthleticsScores != null) {
                                    missingId = R.id.toolbar
                                    val toolbar =
                                        ViewBindings.findChildViewById<SectionMaterialToolbar>(view, R.id.toolbar)
                                    if (toolbar != null) {
                                        missingId = R.id.toolbar_container
                                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar_container) != null) {
                                            missingId = R.id.txt_empty_results
                                            val txtEmptyResults =
                                                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.txt_empty_results)
                                            if (txtEmptyResults != null) {
                                                binding = ScreenBinding(
                                                    root,
                                                    appBarLayout,
                                                    root,
                                                    calendar,
                                                    fabOpenFilters,
                                                    ivGoogleAttribution,
                                                    rvAthletics,
                                                    srlAthleticsScores,
                                                    toolbar,
                                                    txtEmptyResults,
                                                )
                                                // Returning here skips the throw below; this is
                                                // reached only when all ten lookups are non-null.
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
        // For example, if rv_athletics is absent, every earlier lookup passed, missingId is
        // R.id.rv_athletics, and the message reports that resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { bndng ->
            viewModel.calendarState.observe(viewLifecycleOwner) { isVisible ->
                (bndng.thirdView as CalendarView).isVisible = isVisible?.first == true
            }
            viewModel.currentSection.observe(viewLifecycleOwner) { title ->
                (bndng.footerView as SectionMaterialToolbar).title = (title as? Section)?.name
            }
            viewModel.currentSchool.observe(viewLifecycleOwner) { AthleticsBindingAction(bndng, this, 1)(it) }
            // bindRecycler must run before the coroutines below, because they read the lateinit
            // adapter.
            bindCalendar(bndng)
            bindToolbar(bndng)
            bindRecycler(bndng)
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels a pending submitData when a newer PagingData arrives, so
                // only the latest stream reaches the list.
                @Suppress("UNCHECKED_CAST") viewModel.pagedEvents.collectLatest { adapter.submitData(it as PagingData<AthleticsScoreScheduleUI>) }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // The spinner follows only the refresh state, so appending further pages does not
                // show it.
                adapter.loadStateFlow.collectLatest { isLoading ->
                    (bndng.extraView as SwipeRefreshLayout).isRefreshing = isLoading.refresh is LoadState.Loading
                }
            }
            // A section with null or empty filters hides the filter button. The button uses show
            // and hide, which animate, instead of setting visibility directly.
            viewModel.currentSection.map { if ((it as? Section)?.filters.isNullOrEmpty()) View.GONE else View.VISIBLE }.observe(viewLifecycleOwner) { visibility ->
                val fab = bndng.titleView as ExtendedFloatingActionButton
                when (visibility) {
                    View.VISIBLE -> fab.show()
                    else -> fab.hide()
                }
            }
            // Only a true value expands the app bar; false or null leaves it as it is.
            viewModel.goToTop.observe(viewLifecycleOwner) { goToTop ->
                if (goToTop == true) {
                    (bndng.firstView as AppBarLayout).setExpanded(true)
                }
            }
            // The activated state lets the button's state-dependent styling mark that a filter is
            // in use.
            viewModel.filterIsActive.observe(viewLifecycleOwner) { isActive ->
                (bndng.titleView as ExtendedFloatingActionButton).isActivated = isActive
            }
            bindCustomFAB(bndng)
            bindCollapsingEffect(bndng)
            val swipeRefreshLayout = bndng.extraView as SwipeRefreshLayout
            swipeRefreshLayout.setOnRefreshListener {
                // The manual spinner is cleared at once; the loadStateFlow collector turns it back
                // on when the refresh actually reaches Loading.
                swipeRefreshLayout.isRefreshing = false
                adapter.refresh()
            }
            listenToUpdates(bndng)
        }
        // Runs even when binding is null, because it needs only the view lifecycle owner and the
        // nav controller.
        listenToEvents()
    }

    private fun bindCustomFAB(bndng: ScreenBinding) {
        val spaceClickListener = View.OnClickListener {
            // Opens the filter bottom sheet with this fragment as its owner.
            AthleticsFiltersSheet.show(this)
        }
        (bndng.titleView as ExtendedFloatingActionButton).setOnClickListener(spaceClickListener)
    }

    private fun bindCollapsingEffect(bndng: ScreenBinding) {
        // verticalOffset is 0 only when the app bar is fully expanded and negative while it
        // collapses. Pull-to-refresh is therefore enabled only at the top, and downward drags on a
        // partly collapsed bar go to the bar and list instead.
        val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            (bndng.extraView as SwipeRefreshLayout).isEnabled = verticalOffset == 0
        }
        (bndng.firstView as AppBarLayout).addOnOffsetChangedListener(listener)
    }

    private fun listenToEvents() {
        // Every event pops the back stack once; the event's value is ignored.
        viewModel.navigationEvents.collect(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    /**
     * Gives the calendar the view model, so calendar interactions act on the same state this
     * screen observes.
     */
    private fun bindCalendar(bndng: ScreenBinding) {
        (bndng.thirdView as CalendarView).setViewModel(viewModel)
    }

    private fun bindToolbar(bndng: ScreenBinding) {
        val toolbar: Toolbar = bndng.footerView as SectionMaterialToolbar
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_calendar -> {
                    // Flips the shown flag and sets the second value to true, for example (false,
                    // false) becomes (true, true). If the current state is null, the state is set
                    // to null, which hides the calendar.
                    viewModel.mutableCalendarState.value = viewModel.calendarState.value?.let { Pair(!it.first, true) }
                    // Returning true marks the calendar item as handled; other items fall through
                    // to default handling.
                    true
                }
                else -> false
            }
        }
        toolbar.setNavigationOnClickListener {
            // The navigation icon leaves closing to the view model and does not navigate here.
            viewModel.closeScreen()
        }
    }

    private fun bindRecycler(bndng: ScreenBinding) {
        val recyclerView = bndng.fourthView as RecyclerView
        // The adapter also gets a reference to its RecyclerView.
        adapter = ScoreAdapter(viewModel).also { scoreAdapter ->
            scoreAdapter.recyclerView = recyclerView
        }
        recyclerView.addItemDecoration(ItemDecoration(24, 1))
        recyclerView.adapter = adapter
    }

    private fun listenToUpdates(binding: ScreenBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every load-state emission checks the current item count again. After a refresh that
            // returns no rows, itemCount is 0 and the list is hidden; it shows again once items
            // arrive.
            adapter.loadStateFlow.map { adapter.itemCount == 0 }.collectLatest { isEmpty ->
                (binding.fourthView as RecyclerView).isVisible = !isEmpty
            }
        }
    }
}
