/*
 * Shows the live feed as a list with swipe-to-refresh, an empty-state message and a toolbar that
 * either closes the activity or opens notifications. The adapter is built once in onCreate from
 * the fragment-scoped view model. onCreateView looks up the required views and packs them into
 * binding, which onViewCreated then wires up. onViewCreated starts collectors in the view
 * lifecycle scope, each given the fragment and most also the binding, and registers a page
 * listener that onDestroyView removes again. Link and navigation events from the view model become
 * an opened link or a navigation.
 */
package com.branelor.media.livefeed.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import app.binding.ListItemBinding
import app.callbacks.LambdaAdapter
import D3.ListDividerDecoration as DividerDecoration
import app.core.AppUtils
import app.livefeed.LiveFeedAdapter
import app.livefeed.LiveFeedCollector
import app.livefeed.LiveFeedErrorCollector
import app.livefeed.LiveFeedListCollector
import app.livefeed.LiveFeedLoadingCollector
import app.livefeed.LiveFeedPagingCollector
import app.livefeed.LiveFeedPostsCollector
import app.livefeed.LiveFeedViewModel
import app.valsalin.ui.tvLiveFeedNoPosts
import app.ui.NotificationsViewModel
import extensions.collectWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LiveFeedFragment : Hilt_LiveFeedFragment() {
    /**
     * Set in onCreateView from the looked-up children; onViewCreated wires views only while it is
     * non-null.
     */
    var binding: ListItemBinding? = null
    val viewModel: LiveFeedViewModel by viewModels()
    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity,
     * unlike viewModel.
     */
    val secondaryViewModel: NotificationsViewModel by activityViewModels()
    /**
     * Assigned in onCreate, so it outlives each view and is reused when the view is recreated.
     */
    lateinit var liveFeedAdapter: LiveFeedAdapter
    /**
     * Keeps the exact lambda given to the adapter so onDestroyView can remove that same instance.
     */
    private var pagesUpdatedListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveFeedAdapter = LiveFeedAdapter(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root must be a CoordinatorLayout, or the cast when building binding throws
        // ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.live_feed_fragment, container, false)

        // Looks up a required child view and reports its resource name when it is missing
        fun <T : View> requireChild(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )

        // Each lookup throws with the resource name if the layout lacks that ID, so a layout
        // change fails here rather than later.
        val ivGoogleAttribution: ImageView = requireChild(R.id.ivGoogleAttribution)
        val liveFeedToolbar: SectionMaterialToolbar = requireChild(R.id.live_feed_toolbar)
        val rvLiveFeedList: RecyclerView = requireChild(R.id.rv_live_feed_list)
        val srlPaginationFragment: SwipeRefreshLayout =
            requireChild(R.id.srl_pagination_fragment)
        val toolbar: AppBarLayout = requireChild(R.id.toolbar)
        val tvLiveFeedNoPosts: MaterialTextView = requireChild(R.id.tv_live_feed_no_posts)
        binding = ListItemBinding(
            rootView as CoordinatorLayout, ivGoogleAttribution,
            liveFeedToolbar, rvLiveFeedList, srlPaginationFragment, toolbar, tvLiveFeedNoPosts, 9
        )
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Collectors run in the view lifecycle scope and are cancelled when the view is
                // destroyed; separate launches keep one collector's suspension from delaying the
                // next.
                LiveFeedListCollector(this@LiveFeedFragment, binding).collect()
            }
            (binding.attachmentData as SectionMaterialToolbar).setNavigationOnClickListener { requireActivity().finish() }
            viewLifecycleOwner.lifecycleScope.launch {
                LiveFeedErrorCollector(this@LiveFeedFragment, binding).collect()
            }
            viewLifecycleOwner.lifecycleScope.launch {
                LiveFeedPagingCollector(this@LiveFeedFragment).collect()
            }
            // The divider drawable is applied only if it resolves; otherwise the decoration keeps
            // its default.
            val dividerItemDecoration = DividerDecoration(requireContext()).apply {
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.divider
                )?.also(::setDrawable)
            }
            (binding.thumbnailView as RecyclerView).apply {
                addItemDecoration(dividerItemDecoration)
                adapter = liveFeedAdapter
            }
            (binding.attachmentData as SectionMaterialToolbar).setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.notifications -> findNavController().navigate(
                        LiveFeedFragmentDirections.actionGlobalToNotificationsNavGraph()
                    )
                }
                // Returns true for every item, so unmatched menu IDs are consumed as well.
                true
            }
            viewLifecycleOwner.lifecycleScope.launch {
                LiveFeedPostsCollector(
                    binding, this@LiveFeedFragment
                ).collect()
            }
            // Runs after each page update; for example, an empty snapshot shows the no-posts text,
            // and one post hides it.
            val listener: () -> Unit = {
                binding.tvLiveFeedNoPosts.isVisible = liveFeedAdapter.snapshot().isEmpty()
            }
            pagesUpdatedListener = listener
            // The adapter outlives the view, so without the removal in onDestroyView each
            // recreated view would add another listener holding an old binding.
            liveFeedAdapter.addOnPagesUpdatedListener(listener)
            viewModel.openLinkEvent.observe(
                viewLifecycleOwner,
                LambdaAdapter {
                    // Non-String values and empty strings are ignored; only a non-empty string
                    // opens a link.
                    if (it is String && it.isNotEmpty()) {
                        AppUtils.openLink(it, binding.root.rootView)
                    }
                }
            )
            viewLifecycleOwner.lifecycleScope.launch {
                LiveFeedLoadingCollector(this@LiveFeedFragment, binding).collect()
            }
        }
        // Registered outside the binding check, so navigation events are handled even when binding
        // is null.
        viewModel.events.collectWithLifecycle(viewLifecycleOwner) { event ->
            val direction = event.getContentIfNotHandled()?.direction
            // Navigation happens only when the event yields a non-null direction.
            if (direction != null) findNavController().navigate(direction)
        }
    }

    override fun onDestroyView() {
        // Removed before super so the long-lived adapter stops calling into this view's binding.
        pagesUpdatedListener?.let { liveFeedAdapter.removeOnPagesUpdatedListener(it) }
        pagesUpdatedListener = null
        super.onDestroyView()
    }

    /** The school name under the title opens the school picker (LiveFeedErrorCollector). */
    fun chooseSchool() = secondaryViewModel.setSource(app.ui.NewsSection.TOP_HEADER)
}
