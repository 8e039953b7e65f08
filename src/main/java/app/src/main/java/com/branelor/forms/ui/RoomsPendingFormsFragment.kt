/*
 * Shows pending forms in the same searchable, pull-to-refresh list layout as the completed tab,
 * driven by FormsViewModel. onCreateView builds a FormsListBinding from three required child
 * views. onViewCreated installs a fresh adapter, forwards search text to pendingFormsSearch and
 * sends refreshes to pendingDataState. View-scoped coroutines fill the list from pendingForms,
 * clear the query when completeFormsSortByIndex emits and toggle the empty-search message, while a
 * separate collector navigates to details for each non-null navigateTopState value.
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.branelor.chippewahillsmi.R

import coreui.onQueryTextChanged

import dagger.hilt.android.AndroidEntryPoint

import flowext.collectWithLifecycle

import forms.FormsAdapter
import app.forms4.FormsViewModel

import formsbinding.FormsListBinding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoomsPendingFormsFragment : Hilt_RoomsPendingFormsFragment() {

    val viewModel: FormsViewModel by viewModels()
    var adapter: FormsAdapter? = null
    var binding: FormsListBinding? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter = FormsAdapter(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.rooms_pending_forms_fragment, group, false)
        // id tracks the view being checked, so the exception names whichever one was missing.
        var id = R.id.rv_pending_forms
        val rvPendingForms = com.bumptech.glide.c_2.t(R.id.rv_pending_forms, view) as RecyclerView?
        if (rvPendingForms != null) {
            val root = view as SwipeRefreshLayout
            id = R.id.sv_pending_forms
            val svPendingForms = com.bumptech.glide.c_2.t(R.id.sv_pending_forms, view) as SearchView?
            if (svPendingForms != null) {
                id = R.id.tv_forms_empty_search
                val tvFormsEmptySearch =
                    com.bumptech.glide.c_2.t(R.id.tv_forms_empty_search, view) as AppCompatTextView?
                if (tvFormsEmptySearch != null) {
                    binding = FormsListBinding(root, rvPendingForms, root, svPendingForms, tvFormsEmptySearch, 1)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            // The adapter made in onCreate is replaced here, and this local copy is the one the
            // list collector below submits to.
            val adapter = FormsAdapter(viewModel)
            this@RoomsPendingFormsFragment.adapter = adapter
            rvForms.adapter = adapter

            svForms.onQueryTextChanged(lifecycle) { query ->
                viewModel.pendingFormsSearch(query)
            }

            swipeRefreshComposable.setOnRefreshListener {
                // The refresh indicator is cleared immediately rather than after pendingDataState
                // completes.
                swipeRefreshComposable.isRefreshing = false
                viewModel.pendingDataState()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    // Forms with a duplicate warrantNumber are removed and the first of each is
                    // kept. An empty list clears the rows.
                    viewModel.pendingForms.collect { forms ->
                        adapter.submitList(forms.distinctBy { form ->
                            form.warrantNumber
                        })
                    }
                }

                launch {
                    viewModel.run {
                        // Each completeFormsSortByIndex emission empties this search box without
                        // submitting a query.
                        completeFormsSortByIndex.collect {
                            svForms.setQuery("", false)
                        }
                    }
                }

                viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                ) {
                    viewModel.run {
                        // The inner collection restarts on every search change. The message shows
                        // only for a non-empty query whose pendingForms result is empty, for
                        // example the query "7" with zero forms.
                        searchViewFlowForm.collectLatest {
                            pendingForms.collect { complete ->
                                tvFormsEmptySearch.isVisible =
                                    it != null && it.isNotEmpty() && complete.isEmpty()
                            }
                        }
                    }
                }
            }
        }


        // This collector sits outside binding?.run, so it is registered even when the binding is
        // null. Null values are ignored.
        viewModel.navigateTopState.collectWithLifecycle(viewLifecycleOwner) { formDto ->
            formDto?.let {
                findNavController().navigate(
                    app.forms4.RoomsFormsToDetailsAction(it)
                )
            }

        }


    }
}
