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
        adapter = AssignmentListAdapter(
            viewModel,
            { assignment -> viewModel.onAssignmentClick(assignment) },
            { assignment -> viewModel.onDownloadClick(assignment) }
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
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.feeds.collectLatest {
                        binding.mtvAssignmentsNoPosts.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                        if (binding.swipeRefreshLayout.isRefreshing) {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                        // Header items stay above the fetched feed.
                        adapter.submitList(items + it)
                    }
                }
            }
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
            tabLayout.getTabAt(viewModel.selectedTabPosition)?.select()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
            viewModel.filterLiveData.observe(viewLifecycleOwner) {
                binding.rvAssignments.scrollToPosition(0)
                viewModel.refresh()
            }
            viewModel.selectedClassState.collectOnLifecycle(viewLifecycleOwner) { selectedClass ->
                binding.toolbar.subtitle = selectedClass?.name
            }
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            viewModel.badgeState.observe(viewLifecycleOwner) {
                this@ClassworkListFragment.binding?.badgePill?.isVisible = it
            }
        }
        viewModel.eventFlow.collectWhenStarted(viewLifecycleOwner) { intent ->
            launcher.launch(intent)
        }
    }
}
