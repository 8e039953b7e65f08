package com.branelor.media.staff.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.MultiCaseLambda
import app.staff.ActionDispatcher
import app.staff.FilterTintLifecycleCollector
import app.staff.MenuActionExpandListener
import app.staff.StaffActivityProviderLambda
import app.staff.StaffAdapter
import app.staff.StaffFilterHandler
import app.staff.StaffFragmentAction
import app.staff.StaffLifecycleStarter
import app.staff.StaffListVisibilityCollector
import app.staff.StaffPagingCollector
import app.staff.StaffStateCollector
import app.staff.StaffStateCollector2
import app.staff.StaffViewModel
import app.ui.NotificationsViewModel
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.StaffFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.DirectionEvent

/**
 * Staff directory (job 11): a searchable, filterable paged list of the school's staff.
 * The screen's work is done by its helpers in app.staff; this hub holds what they read and starts them.
 */
@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class StaffFragment : Hilt_StaffFragment() {

    private var _binding: StaffFragmentBinding? = null

    /** The view's binding; helpers read it while the view exists. */
    val binding: StaffFragmentBinding
        get() = _binding!!

    // viewModels(): the owner is the fragment itself, the factory comes from MultiCaseLambda case 1.
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    private val viewModelLazy: Lazy<StaffViewModel> = createViewModelLazy(
        StaffViewModel::class,
        { ownerLazy.value.viewModelStore },
        { defaultViewModelCreationExtras },
        MultiCaseLambda(1, this, ownerLazy) as () -> ViewModelProvider.Factory,
    )

    val viewModel: StaffViewModel
        get() = viewModelLazy.value

    /** Kotlin helpers call it as a function (StaffJobLauncher, StaffStateCollector2, StaffSubtitleUpdater). */
    fun getStaffViewModel(): StaffViewModel = viewModel

    /** The search state lives in the staff view model (StaffFilterHandler case 0 sends the query to it). */
    val searchViewModel: StaffViewModel
        get() = viewModel

    /** activityViewModels(): shared with the activity; read from Java by StaffFragmentAction case 2. */
    @JvmField
    val notificationsViewModel: Lazy<NotificationsViewModel> = createViewModelLazy(
        NotificationsViewModel::class,
        StaffActivityProviderLambda(this, 0) as () -> ViewModelStore,
        StaffActivityProviderLambda(this, 1) as () -> CreationExtras,
        StaffActivityProviderLambda(this, 2) as () -> ViewModelProvider.Factory,
    )

    /** The paging adapter, made by StaffFragmentAction case 0. */
    val adapter: StaffAdapter by lazy(LazyThreadSafetyMode.NONE) {
        StaffFragmentAction(this, 0).invoke() as StaffAdapter
    }

    var searchItem: MenuItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = StaffFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvStaffList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStaffList.adapter = adapter

        // Toolbar: the filter item opens the filter dialog (ActionDispatcher case 0), search filters the list
        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.staff_menu)
        toolbar.setOnMenuItemClickListener(ActionDispatcher(0, this))
        val search = toolbar.menu.findItem(R.id.menu_search)
        searchItem = search
        search?.setOnActionExpandListener(MenuActionExpandListener(0, this))
        (search?.actionView as SearchView?)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                StaffFilterHandler(this@StaffFragment, 0).invoke(query.orEmpty())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                StaffFilterHandler(this@StaffFragment, 0).invoke(newText.orEmpty())
                return true
            }
        })
        // Selected item restored into the view model
        StaffFragmentAction(this, 1).invoke()

        val scope = viewLifecycleOwner.lifecycleScope
        // Section config: title and filter options
        scope.launch(block = StaffStateCollector(this, null) as suspend CoroutineScope.() -> Unit)
        // Translations attribution while started
        scope.launch { StaffLifecycleStarter(this@StaffFragment).start() }
        // Filter icon tint while started
        scope.launch { FilterTintLifecycleCollector(this@StaffFragment)() }
        scope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { StaffPagingCollector(this@StaffFragment)() }
                launch { StaffListVisibilityCollector(this@StaffFragment)() }
                // School name as toolbar subtitle, which refreshes the list
                launch { StaffStateCollector2(this@StaffFragment).collect() }
                // Navigation events of the view model (a staff member's details, StaffClickListener case 0)
                launch {
                    viewModel.events.collect { event ->
                        val content = event.getContentIfNotHandled() ?: return@collect
                        val direction = content.direction
                        if (content is DirectionEvent.NavigationDismiss || direction == null) findNavController().navigateUp()
                        else findNavController().navigate(direction)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchItem = null
        _binding = null
    }
}
