/*
 * Runs the news list screen. onCreate builds the adapter around the fragment's view model.
 * onCreateView inflates the layout, checks six required child views and stores them in binding.
 * onViewCreated then attaches the adapter and divider to the list, sets the toolbar listeners and
 * launches helper jobs in the view lifecycle scope. Navigation events reach latestNews, which
 * either navigates to the given direction or goes up.
 */
package com.branelor.media.news.ui

import app.sytalix.binding.FragmentFormsV2Binding
import D3.ListDividerDecoration as ClickListener
import app.media.home.ClickDispatcher
import app.callbacks.FeedRenderer
import app.ui.NotificationsViewModel
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import news2.NewsMenuClickListener as TextClickAction
import news2.CollectWhileStarted
import news2.LatestNewsCollector
import news2.NewsAdapter
import news2.NewsAdapterCollector
import news2.NewsFilterCollector
import news2.NewsLifecycleLauncher
import news2.NewsLoadingCollector
import news2.NewsViewModel

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment() {

    /**
     * Scoped to this fragment, while sharedViewModel below comes from activityViewModels and is
     * shared with other fragments of the same host activity.
     */
    val viewModel: NewsViewModel by viewModels()

    /**
     * Created in onCreate, so it exists before any view is built; the same instance is reattached
     * to each new RecyclerView in onViewCreated.
     */
    lateinit var newsAdapter: NewsAdapter

    val sharedViewModel: NotificationsViewModel by activityViewModels()

    /**
     * Null until onCreateView succeeds; onViewCreated skips all view wiring while it is null.
     */
    var binding: FragmentFormsV2Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsAdapter = NewsAdapter(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.news_fragment, container, false)
        // Id of the first required child view that is not found, reported below
        var missingId = R.id.appBarLayout
        // Each nested check first stores the id it is about to test in missingId, so a null result
        // falls through to the throw with that id; for example, if rv_news is absent, missingId is
        // R.id.rv_news.
        if ((com.bumptech.glide.c_2.t(R.id.appBarLayout, view) as AppBarLayout?) != null) {
            // The cast requires the layout root to be a CoordinatorLayout; any other root fails
            // with ClassCastException instead of the missing-view message.
            val root = view as CoordinatorLayout
            missingId = R.id.ivGoogleAttribution
            val ivGoogleAttribution = com.bumptech.glide.c_2.t(R.id.ivGoogleAttribution, view) as ImageView?
            if (ivGoogleAttribution != null) {
                missingId = R.id.rv_news
                val rvNews = com.bumptech.glide.c_2.t(R.id.rv_news, view) as RecyclerView?
                if (rvNews != null) {
                    missingId = R.id.srl_news_fragment
                    val srlNewsFragment =
                        com.bumptech.glide.c_2.t(R.id.srl_news_fragment, view) as SwipeRefreshLayout?
                    if (srlNewsFragment != null) {
                        missingId = R.id.toolbar
                        val toolbar = com.bumptech.glide.c_2.t(R.id.toolbar, view) as SectionMaterialToolbar?
                        if (toolbar != null) {
                            missingId = R.id.tv_news_fragment_no_posts
                            val tvNoPosts =
                                com.bumptech.glide.c_2.t(R.id.tv_news_fragment_no_posts, view) as MaterialTextView?
                            if (tvNoPosts != null) {
                                // Built only when all six lookups are non-null, so code reading
                                // binding can use each view without further null checks.
                                binding = FragmentFormsV2Binding(
                                    root,
                                    ivGoogleAttribution,
                                    rvNews,
                                    srlNewsFragment,
                                    toolbar,
                                    tvNoPosts,
                                    3
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Jobs launched in viewLifecycleOwner's scope are cancelled when the view is destroyed,
        // not when the fragment is; these first two need no binding.
        viewLifecycleOwner.lifecycleScope.launch {
            CollectWhileStarted(this@NewsFragment).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LatestNewsCollector(this@NewsFragment).invoke()
        }
        binding?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                NewsFilterCollector(it, this@NewsFragment).invoke()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                NewsLoadingCollector(it, this@NewsFragment).invoke()
            }

            // The divider drawable is applied only if it resolves; otherwise the decoration is
            // added unchanged.
            val dividerItemDecoration = ClickListener(requireContext())
            androidx.core.content.ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider
            )?.let { drawable ->
                dividerItemDecoration.divider = drawable
            }
            with(it.recyclerView) {
                adapter = newsAdapter
                addItemDecoration(dividerItemDecoration)
            }

            with(it.toolbar) {
                menu
                setOnMenuItemClickListener(
                    TextClickAction(this@NewsFragment)
                )
            }

            viewLifecycleOwner.lifecycleScope.launch {
                NewsAdapterCollector(it, this@NewsFragment).invoke()
            }

            // Observing with viewLifecycleOwner removes the observer along with the view; each
            // emitted value is passed to FeedRenderer together with the current binding.
            viewModel.selectedArticle.observe(viewLifecycleOwner) { filter -> FeedRenderer(29, this@NewsFragment, it).invoke(filter) }

            viewLifecycleOwner.lifecycleScope.launch {
                NewsLifecycleLauncher(it, this@NewsFragment).invoke()
            }

            it.toolbar.setNavigationOnClickListener(ClickDispatcher(19, this@NewsFragment))
        }
    }

    /** The view model's navigation events (CollectNewsFlow): go where it says, or back. */
    fun latestNews(event: events.Event<navigation.DirectionEvent>) {
        // A null result ends the call without navigating.
        val content = event.getContentIfNotHandled() ?: return
        val direction = content.direction
        // Both branches resolve the NavController from this fragment, so the call needs the
        // fragment to be hosted in a navigation host.
        if (direction == null) androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        else androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(direction)
    }
}
