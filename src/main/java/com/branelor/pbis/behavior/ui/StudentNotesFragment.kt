/*
 * Shows a student's notes in a paged list inside a pull-to-refresh layout, driven by
 * PbisNotesViewModel. In onViewCreated, load states switch the refresh indicator, state updates
 * replace the list, and effects open the detail sheet. Note taps and pull-to-refresh go back to
 * the view model as actions. The coroutines run in viewLifecycleOwner.lifecycleScope and are
 * cancelled when the view is destroyed. An OpenNoteDetail effect opens NoteDetailBottomSheet with
 * a listener that handles the typed reply.
 */
package com.branelor.pbis.behavior.ui

import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator as ListItemAnimator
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
import pbis.notes.*

@AndroidEntryPoint
class StudentNotesFragment : Hilt_StudentNotesFragment() {

    // Reassigned on every onCreateView, so it points at the layout of the current view.
    lateinit var binding: StudentNotesFragmentBinding

    // Created in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
    internal lateinit var adapter: NoteListAdapter

    // Scoped to this fragment by viewModels(), so it survives view recreation and configuration
    // changes.
    val viewModel: PbisNotesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        StudentNotesFragmentBinding.inflateStudentNotes(inflater, container)
        binding = StudentNotesFragmentBinding.inflateStudentNotes(inflater, container)

        // Throws ClassCastException if the inflated root is not a SwipeRefreshLayout.
        return binding.root as SwipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Idle leaves the indicator as it is, loading turns it on, and both success and error turn
        // it off.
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

        // A tapped note goes to the view model as ShowNoteDetail; the sheet opens only when the
        // effect collector below receives OpenNoteDetail.
        adapter = NoteListAdapter {
            viewModel.sendAction(PbisNotesActions.ShowNoteDetail(it))
        }
        (binding.listHolder as RecyclerView).adapter = adapter
        (binding.listHolder as RecyclerView).itemAnimator = ListItemAnimator()
        // Each collector object is built with this fragment and then invoked with the coroutine
        // scope just launched.
        viewLifecycleOwner.lifecycleScope.launch { NotesLoadStateCollector(this@StudentNotesFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { NotesFlowCollector(this@StudentNotesFragment)(this) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each state that carries page content replaces the whole list; a null
            // pageContentViewState leaves the shown list unchanged.
            viewModel.state.collectLatest {
                // For example, a state holding three notes becomes a PagingData of exactly those
                // three notes with loadedNotesStates. That property is set at construction, so it
                // is ready here.
                it.pageContentViewState?.let { notes ->
                    adapter.submitData(viewLifecycleOwner.lifecycle, androidx.paging.PagingData.from(notes, loadedNotesStates))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { }
        }

        (binding.emptyStateText as SwipeRefreshLayout).setOnRefreshListener { viewModel.sendAction(PbisNotesActions.Refresh) }

        // Idle and NoMoreData are ignored; only OpenNoteDetail changes the UI.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collectLatest {
                when (it) {
                    is PbisNotesEffects.Idle -> {}

                    PbisNotesEffects.NoMoreData -> {}

                    is PbisNotesEffects.OpenNoteDetail -> showNoteDetailBottomSheet(it.data)
                }
            }
        }
    }

    /** The loaded notes are the whole list: nothing loads before or after them (the load-state collector shows the list). */
    private val loadedNotesStates = androidx.paging.LoadStates(androidx.paging.LoadState.NotLoading(false),
        androidx.paging.LoadState.NotLoading(true), androidx.paging.LoadState.NotLoading(true))

    /** Shows a note's detail; a reply typed there is sent as a message (SliderTouchListener case 5). */
    fun showNoteDetailBottomSheet(note: pbis.model.Note) {
        // A new sheet is built for each effect, and note is set before show so its onViewCreated
        // finds it.
        NoteDetailBottomSheet().also {
            it.note = note
            it.noteListener = app.forms.callbacks.SliderTouchListener(5, this)
        }.show(childFragmentManager, "NOTE_DETAIL")
    }
}
