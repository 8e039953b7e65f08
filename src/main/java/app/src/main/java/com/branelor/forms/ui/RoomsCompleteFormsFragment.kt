/*
 * Shows the completed forms as a searchable, pull-to-refresh list with a message for searches that
 * find nothing. onCreate makes the adapter, and onCreateView builds a FormsListBinding from the
 * inflated layout. onViewCreated attaches the adapter and forwards search text and refresh
 * gestures to FormsViewModel. Coroutines bound to the view lifecycle push completeForms into the
 * list, clear the search box when pendingFormsSortByIndex emits, and show the message only for a
 * non-empty query with no results.
 */
package com.branelor.forms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.branelor.chippewahillsmi.R

import coreui.onQueryTextChanged

import dagger.hilt.android.AndroidEntryPoint

import forms.FormsAdapter
import app.forms4.FormsViewModel

import formsbinding.FormsListBinding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoomsCompleteFormsFragment : Hilt_RoomsCompleteFormsFragment() {

    val viewModel: FormsViewModel by viewModels()

    lateinit var adapter: FormsAdapter
    var binding: FormsListBinding? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter = FormsAdapter(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.rooms_complete_forms_fragment, group, false)
        // id always holds the id being checked, so the exception at the end names the first view
        // that came back null. For example, if the RecyclerView is found but the SearchView is
        // not, the exception reports sv_complete_forms.
        var id = R.id.rv_complete_forms
        val rvCompleteForms = com.bumptech.glide.c_2.t(R.id.rv_complete_forms, view) as RecyclerView?
        if (rvCompleteForms != null) {
            val root = view as SwipeRefreshLayout
            id = R.id.sv_complete_forms
            val svCompleteForms = com.bumptech.glide.c_2.t(R.id.sv_complete_forms, view) as SearchView?
            if (svCompleteForms != null) {
                id = R.id.tv_forms_empty_search
                val tvFormsEmptySearch =
                    com.bumptech.glide.c_2.t(R.id.tv_forms_empty_search, view) as AppCompatTextView?
                if (tvFormsEmptySearch != null) {
                    // The root SwipeRefreshLayout is passed in two positions of the binding.
                    binding = FormsListBinding(root, rvCompleteForms, root, svCompleteForms, tvFormsEmptySearch, 0)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            rvForms.adapter = adapter

            svForms.onQueryTextChanged(lifecycle) { query ->
                viewModel.completeFormsSearch(query)
            }

            swipeRefreshComposable.setOnRefreshListener {
                // The spinner is cleared at once, so it never waits for the reload started by
                // completedDataState to finish.
                swipeRefreshComposable.isRefreshing = false
                viewModel.completedDataState()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    viewModel.run {
                        // Forms with a duplicate warrantNumber are dropped before submission and
                        // the first one is kept. Forms with warrant numbers A, A and B show as two
                        // rows, A and B.
                        completeForms.collect { forms ->
                            adapter.submitList(forms.distinctBy { it.warrantNumber })
                        }
                    }
                }

                launch {
                    viewModel.run {
                        // Every pendingFormsSortByIndex emission empties the search box without
                        // submitting the empty query.
                        pendingFormsSortByIndex.collect {
                            svForms.setQuery("", false)
                        }
                    }
                }

                // This call suspends until the view is destroyed, which is why it comes after the
                // two launches. The search collection stops below STARTED and restarts when the
                // view returns to it.
                viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                ) {
                    viewModel.run {
                        // collectLatest cancels the inner completedForms collection whenever new
                        // search text arrives. A query of "ab" with an empty result shows the
                        // message, while a null or empty query hides it even when the list is
                        // empty.
                        searchViewFlowForm.collectLatest {
                            completedForms.collect { complete ->
                                tvFormsEmptySearch.isVisible =
                                    it != null && it.isNotEmpty() && complete.isEmpty()
                            }
                        }
                    }
                }
            }
        }
    }
}
