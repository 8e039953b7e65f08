/*
 * Shows the selected student's overview (name, avatar, total points, a tooltip and redeemable
 * rewards) with pull-to-refresh and a loading indicator. onCreateView binds the found views into a
 * RecordAudioBinding, and onViewCreated ties the activity-scoped StudentOverviewViewModel to them:
 * student changes go into the view model, while overview state, points and rewards flow back out
 * whenever the view is started. Each rewards emission goes through showLoadedOverview, which ends
 * the refresh spinner, reveals the data section and hides the progress. syncOverview runs once on
 * view creation and again on every pull-to-refresh.
 */
package com.branelor.pbis.behavior

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.WaitListProgress
import dagger.hilt.android.AndroidEntryPoint
import flows.collectWhenCreated
import kotlinx.coroutines.launch
import app.binding.views.RecordAudioBinding
import app.behavior.RewardListAdapter
import app.behavior.StudentOverviewViewModel

@AndroidEntryPoint
class StudentOverviewFragment : Hilt_StudentOverviewFragment() {

    /**
     * Null until onCreateView succeeds; showLoadedOverview and onViewCreated both handle null.
     */
    var binding: RecordAudioBinding? = null
    /**
     * Shared through the activity with BehaviorFragment and the activity log tab.
     */
    internal val viewModel by activityViewModels<StudentOverviewViewModel>()

    /**
     * Created in onViewCreated before any rewards collector can start.
     */
    internal lateinit var adapter: RewardListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.student_overview_fragment, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.clAllData
        val allData = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clAllData)
        if (allData != null) {
            missingId = R.id.clNoData
            val noData = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clNoData)
            if (noData != null) {
                missingId = R.id.cvRedeemableRewards
                val redeemable = ViewBindings.findChildViewById<CardView>(root, R.id.cvRedeemableRewards)
                if (redeemable != null) {
                    missingId = R.id.ivAvatar
                    val avatar = ViewBindings.findChildViewById<ImageView>(root, R.id.ivAvatar)
                    if (avatar != null) {
                        missingId = R.id.redeemableRewardsTitle
                        // This title is only checked for presence and is not kept; a missing one
                        // still fails inflation with its id.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.redeemableRewardsTitle) != null) {
                            missingId = R.id.rvRewards
                            val recycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rvRewards)
                            if (recycler != null) {
                                // The layout root must be a SwipeRefreshLayout, or the cast throws
                                // ClassCastException.
                                val swipeRefresh = root as SwipeRefreshLayout
                                missingId = R.id.studentName
                                val name = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.studentName)
                                if (name != null) {
                                    missingId = R.id.studentOverviewCard
                                    // Like the other presence-only checks, this card is not passed
                                    // to the binding.
                                    if (ViewBindings.findChildViewById<CardView>(root, R.id.studentOverviewCard) != null) {
                                        missingId = R.id.studentTotalPoints
                                        val totalPoints = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.studentTotalPoints)
                                        if (totalPoints != null) {
                                            missingId = R.id.totalPointsLabel
                                            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.totalPointsLabel) != null) {
                                                missingId = R.id.tvNoData
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvNoData) != null) {
                                                    missingId = R.id.tvPointsTooltipLabel
                                                    val tooltip = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvPointsTooltipLabel)
                                                    if (tooltip != null) {
                                                        missingId = R.id.tvTitleNoData
                                                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvTitleNoData) != null) {
                                                            missingId = R.id.wlpLoadingOverview
                                                            val progress = ViewBindings.findChildViewById<WaitListProgress>(root, R.id.wlpLoadingOverview)
                                                            if (progress != null) {
                                                                // The swipe refresh layout is passed twice, once as
                                                                // the binding root and once as the refresh view.
                                                                binding = RecordAudioBinding(
                                                                    swipeRefresh, allData, noData, redeemable, avatar,
                                                                    recycler, swipeRefresh, name, totalPoints, tooltip, progress
                                                                )
                                                                return swipeRefresh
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
        // missingId holds the first lookup that came back null, e.g. R.id.tvNoData when every view
        // before it was found.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    companion object {
        @JvmStatic
        fun showLoadedOverview(owner: StudentOverviewFragment) {
            owner.binding?.run {
                // The refresh view is null-checked separately from the binding.
                swipeRefresh?.isRefreshing = false
            }
            owner.binding?.run {
                // Reveals the loaded data section.
                allData.visibility = View.VISIBLE
            }
            owner.binding?.run {
                // Hides the loading indicator once data has arrived.
                progress.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         * sync active student with overview view model through collection of the student flow
         */
        viewModel.studentFlow.collectWhenCreated(viewLifecycleOwner) { student ->
            viewModel.setStudentInformationAndEvents(student)
        }

        // The student collector above is registered before this return, so student sync runs even
        // without a binding.
        val binding = binding ?: return

        // AsyncDifferConfig lets the diff of each submitted list run on a background executor
        // rather than the main thread.
        adapter = RewardListAdapter(androidx.recyclerview.widget.AsyncDifferConfig.Builder(RewardListAdapter.DIFF_CALLBACK).build())
        // Starts an overview load as soon as the view exists, separately from the student
        // collector.
        viewModel.syncOverview()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts once the view reaches STARTED, after onViewCreated has returned,
            // and is cancelled when it falls below STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.overviewState.collect(app.flow.FlowCollectorBridge(5, this@StudentOverviewFragment, binding)) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted points string replaces the total points text.
                viewModel.totalPoints.collect { points ->
                    binding.totalPoints.text = points
                }
            }
        }

        binding.tooltip.setOnClickListener {
            // The tooltip label shows its own text as a short toast.
            Toast.makeText(requireContext(), binding.tooltip.text, Toast.LENGTH_SHORT).show()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every rewards emission, including an empty list, is submitted and then ends the
                // loading state through showLoadedOverview.
                viewModel.rewards.collect { rewards ->
                    adapter.submitList(rewards)
                    showLoadedOverview(this@StudentOverviewFragment)
                }
            }
        }

        binding.swipeRefresh.setOnRefreshListener {
            // Re-runs the sync; the spinner is cleared by showLoadedOverview, which the rewards
            // collector calls.
            viewModel.syncOverview()
        }

        // The collectors only start once the view reaches STARTED, so the adapter is attached
        // before the first submitList.
        binding.recycler.adapter = adapter
    }
}
