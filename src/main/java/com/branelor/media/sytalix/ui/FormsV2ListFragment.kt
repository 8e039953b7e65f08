/*
 * Shows a searchable, refreshable list of forms, backed by a fragment-scoped list view model and
 * an activity-scoped view model. The adapter is built once in onCreate and attached when the view
 * exists. onViewCreated starts several collectors on the view lifecycle scope, so they stop with
 * the view. Each keystroke cancels the previous search job. Navigation follows the list view
 * model's events, and "formResult" fragment results go to a callback built with the binding.
 */
package com.branelor.media.sytalix.ui

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.forms.callbacks.SliderTouchListener as BundleCallbackDispatcher
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.AndroidEntryPoint
import app.sytalix.binding.FragmentFormsV2Binding
import kotlinx.coroutines.Job as q0_2
import app.auth.countryselector.FlowCollectors
import app.sytalix.list.collectFormsEffect
import app.sytalix.list.collectFormsStateEffect
import app.sytalix.list.FormsAdapter
import app.sytalix.list.FormsListLambda
import app.sytalix.list.FormsV2ListAdapterCollector
import app.sytalix.list.FormsV2ListStartedCollector
import app.sytalix.list.FormsV2ListViewModel
import app.ui.NewsSection
import app.sytalix.list.debouncedSearch
import kotlinx.coroutines.launch
import app.ui.NotificationsViewModel
import extensions.collectWithLifecycle
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class FormsV2ListFragment : Hilt_FormsV2ListFragment() {

    /**
     * Scoped to the activity, so the section set from the toolbar's navigation button reaches
     * anything else in the activity that reads it.
     */
    internal val formsViewModel: NotificationsViewModel by activityViewModels()

    internal val listViewModel: FormsV2ListViewModel by viewModels()
    internal lateinit var adapter: FormsAdapter

    private lateinit var dispatcher: q0_2
    private var binding: FragmentFormsV2Binding? = null
    lateinit var searchView: SearchView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, not with the view, so one adapter instance outlives view recreation
        // while the fragment lives.
        adapter = FormsAdapter(listViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFormsV2Binding.inflate(layoutInflater, container, false)
        // binding was assigned on the line above, so this assertion cannot fail.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            lateinit var searchItem: MenuItem
            searchItem = binding.toolbar.menu.findItem(R.id.menu_search)
            // Throws ClassCastException if the menu_search item's action view is not an AppCompat
            // SearchView.
            searchView = searchItem.actionView as SearchView
            val searchManager =
                requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.setSearchableInfo(
                searchManager.getSearchableInfo(
                    requireActivity().componentName
                )
            )
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Holds the last search job so the next keystroke can cancel it. For example,
                // typing "ab" cancels the "a" search before launching the "ab" one.
                private var search: q0_2? = null
                // Returning false leaves submission to the search view's default handling.
                override fun onQueryTextSubmit(query: String?): Boolean = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    search?.cancel()
                    // Null text becomes an empty query. Because the job runs on the view lifecycle
                    // scope, it is cancelled with the view.
                    search = viewLifecycleOwner.lifecycleScope.launch { debouncedSearch(newText.orEmpty()) }
                    return true
                }
            })
            binding.recyclerView.adapter = adapter
            // The navigation button pops nothing here. It sets the shared source to TOP_HEADER.
            binding.toolbar.setNavigationOnClickListener { formsViewModel.setSource(NewsSection.TOP_HEADER) }
            // Each collector gets its own coroutine, so one suspended collection does not hold up
            // the others.
            viewLifecycleOwner.lifecycleScope.launch { binding.collectFormsEffect(this@FormsV2ListFragment) }
            viewLifecycleOwner.lifecycleScope.launch { collectFormsStateEffect() }
            viewLifecycleOwner.lifecycleScope.launch { FormsV2ListAdapterCollector(binding, this@FormsV2ListFragment)() }
            // The spinner is cleared at once, before the adapter reloads, so it never waits on the
            // reload.
            binding.refreshLayout.setOnRefreshListener { binding.refreshLayout.isRefreshing = false; adapter.refresh() }
            // Each delivery builds a new callback from 4 and the binding, then passes it the key
            // and the bundle.
            setFragmentResultListener("formResult") { key, result -> BundleCallbackDispatcher(4, binding)(key, result) }
            listViewModel.events.collectWithLifecycle(viewLifecycleOwner) { event ->
                val direction = event.getContentIfNotHandled()?.direction
                if (direction != null) NavHostFragment.findNavController(this@FormsV2ListFragment).navigate(direction)
            }
            viewLifecycleOwner.lifecycleScope.launch { FormsV2ListStartedCollector(binding, this@FormsV2ListFragment)() }


        }
    }

    /** The forms list's subtitle for a school (CollectFormsEffect): the school's name. */
    fun getFormsSubtitleLambda(): ((school.School) -> String)? = school.School::name
}
