package com.branelor.media.home.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.callbacks.FeedRenderer
import app.flow2.DispatchLambda2
import app.ui.NotificationsViewModel as HomeFeedViewModel
import app.media.home.HomeStateCollector
import app.media.home.HomeViewModel
import app.media.home.OrganizationLogoCollector
import app.media.home.PermissionNotNowAction
import app.media.home.PermissionResultHandler
import app.media.home.SnapScrollListener
import app.media.home.ToolbarSubtitleCollector
import app.media.home.collectUiEvents
import app.media.home.fragmentViewModelCreationExtras
import app.media.home.fragmentViewModelProvider
import app.media.home.fragmentViewModelProviderFactory
import app.media.home.destinationId
import app.staff.StaffUiEventCollector
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import school.School
import com.branelor.chippewahillsmi.databinding.HomeFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Home feed (job 8): school header and logo, news and live-feed items, events with a page indicator,
 * today's menu, and the notification-permission prompts. Its helpers live in app.media.home.
 */
@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /** Read (nullable) by the Java and Kotlin helpers; null while there is no view. */
    @JvmField var binding: HomeFragmentBinding? = null

    // viewModels(): fragment-owned, factory from DispatchLambda2 case 27.
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    private val mediaViewModelLazy: Lazy<HomeViewModel> = createViewModelLazy(
        HomeViewModel::class,
        { ownerLazy.value.viewModelStore },
        { defaultViewModelCreationExtras },
        DispatchLambda2(27, this, ownerLazy) as () -> ViewModelProvider.Factory,
    )

    /** The home screen's view model (Java: getMediaViewModel()). */
    val mediaViewModel: HomeViewModel
        get() = mediaViewModelLazy.value

    /** The same view model under the name the feed renderer uses. */
    val viewModel: HomeViewModel
        get() = mediaViewModel

    // activityViewModels(): store, extras and factory of the activity (FragmentViewModelProvider.kt).
    private val feedViewModelLazy: Lazy<HomeFeedViewModel> = createViewModelLazy(
        HomeFeedViewModel::class,
        fragmentViewModelProvider(),
        fragmentViewModelCreationExtras(),
        fragmentViewModelProviderFactory(),
    )

    /** The feed view model shared with the activity (Java: getFeedViewModel()). */
    val feedViewModel: HomeFeedViewModel
        get() = feedViewModelLazy.value

    /** Called as a function by ClickDispatcher case 1. */
    fun feedViewModel(): HomeFeedViewModel = feedViewModel

    /** The OS notification permission request; the result goes to PermissionResultHandler case 0. */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            PermissionResultHandler(this, 0).invoke(granted)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val homeBinding = HomeFragmentBinding.inflate(inflater, container, false)
        binding = homeBinding
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val homeBinding = binding ?: return

        homeBinding.rvValsaLin.layoutManager = LinearLayoutManager(requireContext())
        // Pull to refresh loads the home content again (the feed renderer stops the spinner)
        homeBinding.swipeRefresh.setOnRefreshListener { mediaViewModel.loadHome() }
        // Events scroll one page at a time; the tab strip under them follows the snapped page
        val eventsList = homeBinding.rvValsaLinEvents
        eventsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = LinearSnapHelper()
        eventsList.onFlingListener = null
        snapHelper.attachToRecyclerView(eventsList)
        eventsList.addOnScrollListener(SnapScrollListener(snapHelper, this))

        // Personalize-notifications card: "not now" hides both cards and tells the feed
        homeBinding.notificationPermission.setOnCancelClickListener { PermissionNotNowAction(this, 0).invoke() }
        // OS permission card: accept asks Android, "not now" is counted
        homeBinding.notificationPermissionFallback.setOnAcceptClickListener {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        homeBinding.notificationPermissionFallback.setOnCancelClickListener { PermissionNotNowAction(this, 2).invoke() }

        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // School name in the toolbar subtitle; loads the home content
                launch {
                    mediaViewModel.currentSchool.collectLatest(
                        ToolbarSubtitleCollector(homeBinding, this@HomeFragment, null) as suspend (Any?) -> Unit
                    )
                }
                // Organization logo: opens the organization picker when there are several
                launch {
                    mediaViewModel.organizations.collectLatest(
                        OrganizationLogoCollector(homeBinding.ivHeader, this@HomeFragment, null) as suspend (Any?) -> Unit
                    )
                }
                // The home content: header logo, feed, events strip and today's menu
                launch {
                    mediaViewModel.homeContent.collect { content ->
                        if (content != null) FeedRenderer(20, homeBinding, this@HomeFragment).invoke(content)
                    }
                }
                // The school's sections (and the classes) in the toolbar's menu: each opens its screen
                val hasRooms = (activity as? MainActivity)?.mainViewModel?.uiState?.map { it.isRoomsUserLoggedIn } ?: flowOf(false)
                launch {
                    mediaViewModel.schoolState.combine(hasRooms.distinctUntilChanged()) { school, rooms -> school to rooms }
                        .collect { (school, rooms) -> showSectionsMenu(homeBinding, school, rooms) }
                }
                // Translations attribution
                launch { mediaViewModel.showGoogleAttribution.collect(StaffUiEventCollector(9, this@HomeFragment)) }
                // Session events
                launch {
                    mediaViewModel.sessionEvents.collectLatest(HomeStateCollector(this@HomeFragment, null) as suspend (Any?) -> Unit)
                }
                // Navigation events (a news article of the feed)
                launch {
                    mediaViewModel.events.collect { event ->
                        val direction = event.getContentIfNotHandled()?.direction
                        if (direction != null) findNavController().navigate(direction)
                    }
                }
                // One-off UI events
                launch { collectUiEvents(this@HomeFragment) }
            }
        }
    }

    /**
     * The toolbar's menu: the current school's sections in their order, each making itself the current section and
     * opening its screen (as the media menu does), then the classes when a rooms user is signed in (as StartupChecks lets the rooms destinations open).
     */
    private fun showSectionsMenu(homeBinding: HomeFragmentBinding, school: School?, hasRooms: Boolean) {
        val menu = homeBinding.toolbar.menu
        menu.clear()
        for ((index, section) in school?.sections.orEmpty().sortedBy { it.position }.withIndex()) {
            val destination = section.type.destinationId() ?: continue
            menu.add(Menu.NONE, index + 1, index, section.name).setOnMenuItemClickListener {
                mediaViewModel.setCurrentSection(section.id)
                findNavController().navigate(destination)
                true
            }
        }
        if (hasRooms) {
            menu.add(Menu.NONE, R.string.home_menu_classes, Int.MAX_VALUE and 0xffff, R.string.home_menu_classes).setOnMenuItemClickListener {
                (activity as? MainActivity)?.mainViewModel?.let { app.main.ActivityCallback(it, 0)(app.main.NavDestination.Rooms) } // the classes product, as the bottom menu's
                true
            }
        }
    }

    /** Hides both notification-permission cards (PermissionResultHandler cases 0 and 1). */
    fun hidePermissionViews() {
        binding?.notificationPermission?.visibility = View.GONE
        binding?.notificationPermissionFallback?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
