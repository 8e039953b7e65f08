/*
 * Displays a list of past submissions, supplied by SubmitAssignmentArgsViewModel, in a
 * RecyclerView. onViewCreated builds the adapter with the view model and attaches it to the list.
 * The binding is valid only between onCreateView and onDestroyView. Each value emitted by the view
 * model's history flow replaces the adapter's whole list.
 */
package com.branelor.submit.assignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.AndroidEntryPoint
import flow.collectLatestOnView
import kotlinx.coroutines.launch
import app.submit.assignment.AssignmentListAdapter
import app.submit.assignment.SubmitAssignmentArgsViewModel
import com.branelor.chippewahillsmi.databinding.SubmissionHistoryFragmentBinding

@AndroidEntryPoint
class SubmissionHistoryFragment : Hilt_SubmissionHistoryFragment() {

    val viewModelLazy = viewModels<SubmitAssignmentArgsViewModel>()
    val viewModel: SubmitAssignmentArgsViewModel by viewModelLazy
    private var binding: SubmissionHistoryFragmentBinding? = null
    /**
     * Initialised in onViewCreated, so any access before the view is created throws.
     */
    lateinit var adapter: AssignmentListAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SubmissionHistoryFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = AssignmentListAdapter(viewModel)
        binding!!.apply {
            root.announceForAccessibility(getString(R.string.title_submission_history_screen))
            toolbar.setNavigationOnClickListener {
                // Back navigation goes through the activity's back dispatcher, so any registered
                // back callbacks run first.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            rvSubmissionHistory.adapter = adapter
        }

        // An empty list is submitted first, so the list starts blank until history emits. The
        // coroutine is scoped to the view lifecycle and is cancelled along with it.
        viewLifecycleOwner.lifecycleScope.launch { adapter.submitList(emptyList()) }
        viewModel.history.collectLatestOnView(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
