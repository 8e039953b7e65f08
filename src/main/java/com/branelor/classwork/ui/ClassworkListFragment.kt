/*
 * Shows a paged list of assignments with tabs, pull-to-refresh, a badge pill, an empty-state
 * message and a toolbar subtitle, all driven by ClassworkViewModel. The adapter is built once in
 * onCreate and attached to each new view in onViewCreated. Paging data from assignmentsFlow is
 * submitted only while the view is at least STARTED. Swipes and filter changes both end in
 * viewModel.refresh. Navigation events from the view model are each consumed once and turned into
 * navigate or navigateUp calls.
 */
package com.branelor.classwork.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.classwork.assignments.AssignmentListAdapter
import app.classwork.assignments.ClassworkViewModel
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import com.branelor.chippewahillsmi.databinding.ClassworkListFragmentBinding
import extensions.collectWhenStarted
import flows.collectOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.NotificationsViewModel

@AndroidEntryPoint
class ClassworkListFragment : Hilt_ClassworkListFragment() {

    /**
     * Set in onCreateView and read through let or safe calls, so code that runs without a view
     * does nothing.
     */
    private var binding: ClassworkListFragmentBinding? = null
    val viewModel: ClassworkViewModel by viewModels()
    private val sharedViewModel: NotificationsViewModel by activityViewModels()
    val items = ArrayList<Any>()

    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.refresh() }

    /** Asks for the storage permission, then downloads the attachments stored in [items] (ClassworkDownloadCallback). */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted || android.os.Build.VERSION.SDK_INT > 28) items.filterIsInstance<com.branelor.attachments.ui.models.AttachmentUI>().forEach { app.auth.countryselector.AppUtils.downloadAttachment(it, requireActivity()) }
    }

    lateinit var adapter: AssignmentListAdapter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than with the view, so the same adapter and its paging state
        // carry over when the view is recreated.
        adapter = AssignmentListAdapter(
            viewModel,
            app.forms.callbacks.SliderTouchListener(10, this),
            app.classwork.assignments.ClassworkDownloadCallback(this, 0)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ClassworkListFragmentBinding.inflate(layoutInflater, container, false).let {
        binding = it
        it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.rvAssignments.adapter = adapter
            // Shows the empty message only when the refresh has finished and nothing loaded. For
            // example, refresh NotLoading with itemCount 0 gives VISIBLE, while refresh Loading
            // with itemCount 0 gives GONE.
            val loadStateListener: (androidx.paging.CombinedLoadStates) -> Unit = { binding.mtvAssignmentsNoPosts.visibility = if (it.refresh is androidx.paging.LoadState.NotLoading && adapter.itemCount == 0) View.VISIBLE else View.GONE }
            adapter.addLoadStateListener(loadStateListener)
            // The listener captures this view's binding but outlives it on the adapter. Removing
            // it at the view's ON_DESTROY keeps it from updating a destroyed view.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) adapter.removeLoadStateListener(loadStateListener)
            })
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and restarts on
                // return. collectLatest cancels a pending submitData once newer PagingData
                // arrives.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.assignmentsFlow.collectLatest {
                        if (binding.swipeRefreshLayout.isRefreshing) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                        // Header items stay above the fetched feed.
                        @Suppress("UNCHECKED_CAST") adapter.submitData(it as androidx.paging.PagingData<assignment.AssignmentUI2>)
                    }
                }
            }
            // Tapping the pill hides it and jumps to the top of the list.
            binding.badgePill.setOnClickListener {
                binding.badgePill.isVisible = false
                binding.rvAssignments.scrollToPosition(0)
            }
            val swipeRefreshLayout = binding.swipeRefreshLayout
            swipeRefreshLayout.setOnRefreshListener {
                swipeRefreshLayout.isRefreshing = true
                viewModel.refresh()
            }
            val tabLayout = binding.tabLayoutAssignments
            // The saved tab is selected before the listener is added, so restoring it does not
            // call onTabSelected. An out-of-range position gives null and selects nothing.
            tabLayout.getTabAt(viewModel.selectedTabPosition)?.select()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
            // LiveData also delivers its current value when observed, so each new view scrolls to
            // the top and refreshes once if a filter is already set.
            viewModel.filterLiveData.observe(viewLifecycleOwner) {
                binding.rvAssignments.scrollToPosition(0)
                viewModel.refresh()
            }
            viewModel.selectedClassState.collectOnLifecycle(viewLifecycleOwner) { selectedClass ->
                binding.toolbar.subtitle = selectedClass
            }
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            viewModel.badgeState.observe(viewLifecycleOwner) {
                // A null or false badge state hides the pill; only true shows it.
                this@ClassworkListFragment.binding?.badgePill?.isVisible = it == true
            }
        }
        // Navigation events of the view model (an assignment opened, AssignmentActionClickListener)
        viewModel.events.collectWhenStarted(viewLifecycleOwner) { event ->
            val content = event.getContentIfNotHandled() ?: return@collectWhenStarted
            val direction = content.direction
            // A null direction means go back one screen; otherwise the given direction is
            // navigated to.
            if (direction == null) androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp() else androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(direction)
        }
    }
}
