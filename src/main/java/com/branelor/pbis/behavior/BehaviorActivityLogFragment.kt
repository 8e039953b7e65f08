/*
 * Shows a student's behavior activity log as a paged list inside a pull-to-refresh layout.
 * onCreateView binds the layout's views, onViewCreated creates the adapter, feeds it PagingData
 * from the log view model and wires refresh, filtering and toast messages, and onStart watches the
 * adapter's load states to drive the progress and empty views. The adapter is assigned in
 * onViewCreated and read in onStart, which relies on the fragment lifecycle running onViewCreated
 * first. The StudentOverviewViewModel is activity-scoped, so it is the same instance the other
 * behavior fragments use.
 */
package com.branelor.pbis.behavior

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.WaitListProgress
import dagger.hilt.android.AndroidEntryPoint
import app.binding.StudentNotesFragmentBinding
import flows.collectWhenCreated
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.behavior.ActivityLogAdapter
import app.behavior.ActivityLogFlowObserver
import app.behavior.ActivityLogViewModel
import app.behavior.StudentOverviewViewModel

@AndroidEntryPoint
class BehaviorActivityLogFragment : Hilt_BehaviorActivityLogFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StudentNotesFragmentBinding

    /**
     * Scoped to this fragment, so each log tab instance holds its own paging state.
     */
    val logViewModel: ActivityLogViewModel by viewModels()
    internal val sharedViewModel: StudentOverviewViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; onStart reads its load state flow.
     */
    lateinit var adapter: ActivityLogAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.behavior_activity_log_fragment, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.clData
        val clData = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clData)
        if (clData != null) {
            missingId = R.id.rvActivityLog
            val recycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvActivityLog)
            if (recycler != null) {
                // The layout root itself is the SwipeRefreshLayout; the cast throws
                // ClassCastException if the root has another type.
                val swipeRefresh = root as SwipeRefreshLayout
                missingId = R.id.tvEmptyActivityLog
                val tvEmpty = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvEmptyActivityLog)
                if (tvEmpty != null) {
                    missingId = R.id.wlpProgressList
                    val progress = ViewBindings.findChildViewById<WaitListProgress>(root, R.id.wlpProgressList)
                    if (progress != null) {
                        // The root is passed twice, once as the binding root and once as the swipe
                        // refresh view.
                        binding = StudentNotesFragmentBinding(swipeRefresh, clData, recycler, swipeRefresh, tvEmpty, progress)
                        return binding.root
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then names that first missing
        // view, e.g. R.id.tvEmptyActivityLog when the recycler was found but the empty text was
        // not.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons handling of an older load state as soon as a newer one
            // arrives.
            adapter.loadStateFlow.collectLatest { loadState ->
                when (loadState.refresh) {
                    is LoadState.Loading -> {
                        binding.progress.visibility = View.VISIBLE
                    }

                    is LoadState.NotLoading -> {
                        binding.progress.visibility = View.GONE
                        // The empty text shows only when the refresh has finished, the append side
                        // reports end of pagination and the adapter is empty: with itemCount 0 it
                        // is VISIBLE, with itemCount 3 it is GONE.
                        binding.tvEmptyNotes.visibility =
                            if (loadState.append.endOfPaginationReached && adapter.itemCount < 1) View.VISIBLE else View.GONE
                    }

                    is LoadState.Error -> {
                        // On a refresh error only the progress is hidden; the empty text keeps its
                        // last visibility.
                        binding.progress.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be assigned before onStart, which reads adapter.loadStateFlow.
        adapter = ActivityLogAdapter(
            ActivityLogAdapter.DIFF_CALLBACK
        )
        binding.recycler.adapter = adapter
        binding.recycler.itemAnimator = DefaultItemAnimator()

        binding.swipeRefresh.setOnRefreshListener {
            // Reloads the paged data from the start; the spinner is cleared by the load state
            // collector below.
            adapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view is at least STARTED, is cancelled below that and
            // restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If pagingFlow is null nothing is submitted and the list stays empty; a newer
                // PagingData cancels the suspended submitData of the older one.
                logViewModel.pagingFlow?.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // Any load state change ends the pull-to-refresh spinner, whether the load is
                // running, done or failed.
                binding.swipeRefresh.isRefreshing = false
            }
        }
        // the filter sheet's choice (all classes / only this class) filters the log
        viewLifecycleOwner.lifecycleScope.launch { ActivityLogFlowObserver(this@BehaviorActivityLogFragment).run(this) }

        // Blank messages are ignored; a shown message is cleared in the view model right after its
        // toast.
        logViewModel.messages.collectWhenCreated(viewLifecycleOwner) { msg: String ->
            if (msg.isNotBlank()) {
                Toast.makeText(this@BehaviorActivityLogFragment.requireContext(), msg, Toast.LENGTH_LONG).show()
                logViewModel.clearMessage()
            }
        }
    }


}
