package com.branelor.pbis.behavior.ui

import android.os.Bundle

import adapters.ListItemAnimator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth.countryselector.FlowCollectors
import app.behavior.NoteListAdapter
import app.binding.StudentNotesFragmentBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pbis.notes.PbisNotesViewModel

@AndroidEntryPoint
class StudentNotesFragment : Hilt_StudentNotesFragment() {

    lateinit var binding: StudentNotesFragmentBinding

    lateinit var adapter: NoteListAdapter

    val viewModel: PbisNotesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        StudentNotesFragmentBinding.inflateStudentNotes(inflater, container)
        binding = StudentNotesFragmentBinding.inflateStudentNotes(inflater, container)

        return binding.root as SwipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        FlowCollectors.collectOnLifecycle(viewModel.loadState, viewLifecycleOwner) {
            when (it) {
                is LoadNotesIdleState -> {}

                is LoadNotesLoadingState -> {
                    (binding.emptyStateText as SwipeRefreshLayout).isRefreshing = true
                }

                is LoadNotesSuccessState -> {
                    (binding.emptyStateText as SwipeRefreshLayout).isRefreshing = false
                }

                is LoadNotesErrorState -> {
                    (binding.emptyStateText as SwipeRefreshLayout).isRefreshing = false
                }
            }
        }

        adapter = NoteListAdapter {
            viewModel.sendAction(PbisNotesActions.ShowNoteDetail(it))
        }
        (binding.listHolder as RecyclerView).adapter = adapter
        (binding.listHolder as RecyclerView).itemAnimator = ListItemAnimator()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest {
                it.pageContentViewState?.let { notes ->
                    adapter.submitList(notes)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { }
        }

        (binding.emptyStateText as SwipeRefreshLayout).setOnRefreshListener { viewModel.sendAction(PbisNotesActions.Refresh) }

        lifecycleScope.launch {
            viewModel.effect.collectLatest {
                when (it) {
                    is PbisNotesEffects.Idle -> {}

                    PbisNotesEffects.NoMoreData -> {}

                    is PbisNotesEffects.OpenNoteDetail -> showNoteDetailBottomSheet(it.data)
                }
            }
        }
    }
}
