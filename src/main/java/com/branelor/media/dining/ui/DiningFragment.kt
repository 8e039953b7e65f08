/*
 * Shows a paged list of dining menus plus the selected menu's breakfast, lunch and dinner text,
 * all driven by flows from DiningViewModel. onCreate builds the adapter once per fragment
 * instance, onCreateView keeps the binding, and onViewCreated wires every collector and listener
 * to it. Collectors run in the view lifecycle's scope, so they are cancelled when the view is
 * destroyed and restarted with a new view. The adapter's load state drives the swipe-refresh
 * spinner, and view-model messages appear as short toasts.
 */
package com.branelor.media.dining.ui

import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding
import app.dining.DiningMenuAdapter
import app.dining.DiningViewModel
import app.dining.DiningMenuClickListener
import app.dining.SectionCollector
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.NotificationsViewModel
import extensions.collectWithLifecycle

@AndroidEntryPoint
class DiningFragment : Hilt_DiningFragment() {

    /**
     * Assigned in onCreate, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var diningAdapter: DiningMenuAdapter
    /**
     * Null until onCreateView runs, which is why onViewCreated reaches it only through let and
     * safe calls.
     */
    private var binding: DiningFragmentBinding? = null
    val diningViewModel: DiningViewModel by viewModels()
    val notificationsViewModel: NotificationsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        diningAdapter = DiningMenuAdapter(diningViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DiningFragmentBinding.inflate(layoutInflater, container, false).let {
        binding = it
        it.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            viewLifecycleOwner.lifecycleScope.launch {
                // The spinner shows only while the refresh load is Loading; NotLoading or Error
                // both turn it off.
                diningAdapter.loadStateFlow.collect { binding.srlDiningFragment.isRefreshing = it.refresh is LoadState.Loading }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // A null selected menu sets the text to null, clearing it.
                diningViewModel.selectedMenuFlow.collect { binding.tvDiningFragmentBreakfast.text = it?.breakfast }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the previous submitData, which suspends for as long as its
                // generation is live, so each new PagingData replaces the old one.
                diningViewModel.pagedMenus.collectLatest { diningAdapter.submitData(it) }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                diningViewModel.selectedMenuFlow.collect { binding.tvDiningFragmentLunch.text = it?.lunch }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                diningViewModel.selectedMenuFlow.collect { binding.tvDiningFragmentDinner.text = it?.dinner }
            }
            c_2.X(diningViewModel.selectedMenuFlow, viewLifecycleOwner, { state ->
                binding.tvDiningFragmentNoPosts.isVisible = state == null
                binding.nsvDining.isVisible = state != null
            }, 6)
            viewLifecycleOwner.lifecycleScope.launch {
                diningViewModel.titleState.collect {
                    // The disclaimer button appears only when fdaStatement is non-empty.
                    binding.bDiningDisclaimer.isVisible = it.fdaStatement.isNotEmpty()
                }
            }
            viewLifecycleOwner.lifecycleScope.launch { SectionCollector(this@DiningFragment, binding).invoke(this) }
            binding.rvDiningFragment.adapter = diningAdapter
            binding.toolbar.setOnMenuItemClickListener { item ->
                DiningMenuClickListener(this@DiningFragment).onMenuItemSelected(item.itemId)
                true
            }
            val swipeRefresh = binding.srlDiningFragment
            swipeRefresh.setOnRefreshListener {
                // Hides the gesture spinner at once; the loadStateFlow collector turns it back on
                // if the refresh enters Loading.
                swipeRefresh.isRefreshing = false
                diningAdapter.refresh()
            }
            // Runs on the view's lifecycle
            viewLifecycleOwner.lifecycleScope.launch {
                diningViewModel.showGoogleAttribution.collect {
                    binding.ivGoogleAttribution.isVisible = it
                }
            }
        }
        binding?.toolbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        // Each message emitted by the view model is shown as a short toast.
        diningViewModel.messages.collectWithLifecycle(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
