/*
 * Shows a searchable list of timezones driven by TimezoneListViewModel. onCreateView inflates the
 * binding, then onViewCreated builds the adapter, submits each list from initialListItems, sends
 * debounced search text to filterData and rebinds every row whenever the view model's events emit.
 * The toolbar arrow and the done button both just navigate up.
 */
package com.branelor.media.settings.ui

import android.os.Bundle

import app.auth.countryselector.FlowCollectors
import app.settings.TimezoneAdapter
import app.settings.TimezoneListFragmentArgs
import app.settings.TimezoneListViewModel
import app.ui.debounceSearchQuery
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.branelor.chippewahillsmi.databinding.TimezoneListFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TimezoneListFragment : Hilt_TimezoneListFragment() {
    private var binding: TimezoneListFragmentBinding? = null
    val viewModel by viewModels<TimezoneListViewModel>()
    val navArgs by navArgs<TimezoneListFragmentArgs>()
    lateinit var adapter: TimezoneAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TimezoneListFragmentBinding.inflate(layoutInflater, container, false)
        // The binding was assigned on the line above, so this non-null assertion cannot fail here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must run before the collectors below, which use the lateinit adapter.
        adapter = TimezoneAdapter(viewModel, viewLifecycleOwner)
        binding?.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            rvList.adapter = adapter

            viewLifecycleOwner.lifecycleScope.launch() {
                // collectLatest drops work on an older list once a newer one arrives, and the
                // launch ends with the view lifecycle.
                viewModel.initialListItems().collectLatest { state ->
                    adapter.submitList(state)
                }
            }

            doneButton.setOnClickListener {
                findNavController().navigateUp()
            }

            tilSearch.debounceSearchQuery(lifecycle) { viewModel.filterData(it) }
        }

        FlowCollectors.collect(viewModel.events, viewLifecycleOwner) {
            // The event's value is ignored, and all rows are rebound.
            adapter.notifyDataSetChanged()
        }
    }
}
