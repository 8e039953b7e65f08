/*
 * Holds the streams screen's state. The paged stream list is built from the selected tab's type
 * and the current class's section. Badge counts follow the current class and feed a LiveData.
 * Other flows expose the screen title, the auth user and whether any subscription is enabled.
 * Translation results travel through a shared flow that coroutines emit into and the screen
 * collects. Items scrolled into view are tracked per position, and unseen announcements are handed
 * to a background worker.
 */
package app.rooms.streams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.badges.BadgeSubscriptionManager
import app.badge.Badge as BadgeCount
import app.badges.BadgeType
import app.classes.ClassesViewModel
import app.core.isTrue
import app.request.RequestBase
import app.request.ScrolledItemUI
import app.request.StreamListType
import app.streams.StreamsDataSourceFactory
import app.ui.NavigationViewModel
import app.locale.GetSubscriptionsUseCase
import app.rooms.settings.RoomsFeatureFlags
import app.session2.AnnouncementsDataSourceFactory
import app.ward.WardSelectionUseCase
import app.localization.DefaultLocaleUseCase
import app.chat.model2.ResultState
import app.callbacks.LambdaAdapter
import app.serialization.ResultUtils
import app.school.SuspendFlowAdapter
import app.analytics.Analytics
import app.repository.AppRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class StreamsViewModel @Inject constructor(
  private val streamsDataSourceFactory: StreamsDataSourceFactory,
  val classesRepository: ClassesViewModel,
  private val badgesNotifier: BadgeSubscriptionManager,
  val appRepository: AppRepository,
  private val workManager: androidx.work.WorkManager,
  private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
  val translatePostUseCase: AnnouncementsDataSourceFactory,
  getCurrentWardUseCase: WardSelectionUseCase,
  getAuthUser: app.auth.GetAuthUserUseCase,
  getCurrentLocale: app.locale.GetCurrentLocaleUseCase,
  getDefaultLocaleUseCase: DefaultLocaleUseCase,
  val savedStateHandle: SavedStateHandle,
  private val flagManager: RoomsFeatureFlags,
  val analytics: Analytics,
  private val markAnnouncementsAsSeenUseCase: streams.MarkAnnouncementsAsSeenUseCase,
) : NavigationViewModel() {
  /**
   * Index into streamTypes and kept in step with the tab by onTabSelected.
   */
  var selectedTabIndex = 0

  val appAuthState= appRepository.authState
  /**
   * Translation events are emitted here by TranslatePostCoroutine; the flow has no replay, so only
   * collectors that are already active receive them.
   */
  val sharedFlowScope = MutableSharedFlow<ResultState<RequestBase>>()
  val announcementsFlow = sharedFlowScope.asSharedFlow()
  var clickHandler: (Any?) -> Any? = {}

  /**
   * Pages hold 20 items, fetching starts 20 items before the end, and the first load asks for 50.
   */
  val streamsPagingFlow = Pager(
    PagingConfig(20, 20, initialLoadSize = 50),
  ) {
    // The type and section are read each time a source is built, so a new tab or class only shows
    // once the list is refreshed; with no type selected, the list falls back to all posts.
    streamsDataSourceFactory.build(selectedStreamType.value?: streamTypes[0], classesRepository.currentClassFlow.value.data.sectionId)
  }.flow.cachedIn(viewModelScope)

  private val pendingUpdates = MediatorLiveData<BadgeCount>()
  val pendingStreamsView: MediatorLiveData<BadgeCount> = pendingUpdates

  /**
   * Positions of items already seen on screen, cleared on every auth-state emission.
   */
  private val pendingStreams: MutableSet<ScrolledItemUI> = HashSet()

  val attributionFlow = SuspendFlowAdapter(ReviewStatusCheck(getCurrentLocale,getDefaultLocaleUseCase))

  private val badgeCountFlow = MutableStateFlow(ClassesViewModel.INITIAL_COUNT)

  val classCountFlow: StateFlow<ClassesViewModel.ClassesCount> = badgeCountFlow

  /** The class whose stream is shown. */
  val selectedClass = classesRepository.selectedClass

  var announcementId: String? = savedStateHandle.get<String>("announcementId")

  init {
    // Badge updates start for the section that is current when the view model is created, before
    // any class change arrives.
    val firstWardSectionId = classesRepository.currentClassFlow.value.data.sectionId
    badgesNotifier.launchBadgeMutation(
      firstWardSectionId,
      BadgeType.STREAM.key,
      viewModelScope
    )


    val currentUserBadges = badgesNotifier.currentUserFlow.asLiveData()
    // Null badge values are skipped, so the last count stays on screen.
    pendingStreamsView.addSource(
      currentUserBadges,
      LambdaAdapter { badges -> if (badges != null) pendingStreamsView.value = badges as BadgeCount }
    )

    classesRepository.currentClassFlow
      .onEach {
        // Each class emission starts a badge update for that class's section.
        badgesNotifier.launchBadgeMutation(it.data.sectionId, BadgeType.STREAM.key, viewModelScope)
      }
      .launchIn(viewModelScope)

    viewModelScope.launch {
      // collectLatest means only the newest auth state's handler runs, and each one empties the
      // tracked items.
      appAuthState.collectLatest {
        pendingStreams.clear()
      }
    }
  }

  private val _loadingState = MutableStateFlow(false)
  val loadingState: StateFlow<Boolean> = _loadingState

  private val _selectedPostTypeState = MutableLiveData(0)
  /**
   * Exposes the same mutable object as the backing field, so callers can write to it directly.
   */
  val selectedPostTypeState: MutableLiveData<Int>
    get() = _selectedPostTypeState

  private val streamTypes = arrayOf(
    StreamListType.ALL_POSTS,
    StreamListType.ANNOUNCEMENTS,
    StreamListType.CLASSWORK
  )

  private val _selectedStreamType = MutableLiveData(streamTypes[selectedTabIndex])
  val selectedStreamType: LiveData<StreamListType> = _selectedStreamType

  /** The stream's tab (all posts, announcements, classwork): the list shows that kind of post. */
  fun onTabSelected(position: Int) {
    // A position outside the three tabs, such as 3, changes nothing.
    val type = streamTypes.getOrNull(position) ?: return
    selectedTabIndex = position
    _selectedPostTypeState.value = position
    _selectedStreamType.value = type
  }

  /**
   * Title source: a guardian sees the selected ward's first name, or an empty string when there is
   * no ward, and everyone else sees the current class name. It starts as an empty string and is
   * collected eagerly.
   */
  val firstWard = combine(
    ResultUtils.mapResult(getAuthUser()),
    getCurrentWardUseCase.observeWards(),
    classesRepository.currentClassFlow

  ) { authUser, ward, currentClasses ->
    if ((authUser as app.model2.AuthUser?)?.isGuardian().isTrue) {
      ward?.firstName.orEmpty()
    } else {
      currentClasses.data.className
    }
  }
    .stateIn(viewModelScope, SharingStarted.Eagerly, "")

  val hasActiveClassesFlow =
    classesRepository.classesFlow.onEach {
      // On each classes emission, loadingState is set to whether any subscription is enabled.
      _loadingState.value = hasValidSubscription()
    }.asLiveData()

  val authUserFlow = ResultUtils.mapResult(getAuthUser()).stateIn(viewModelScope, SharingStarted.Eagerly,
    null
  )

  fun handlePendingStream(i: Int, h: RequestBase?) {
    if(h !=null){
      // Only the first item seen at a position is kept; later calls for the same position do not
      // add it again.
      if (pendingStreams.none { it.position == i }) pendingStreams.add(ScrolledItemUI(i, h))
      // Every call with an unseen announcement queues its stream id and enqueues a new one-time
      // worker.
      if (h is app.request.AnnouncementUI && !h.seenByCurrentUser) { markAnnouncementsAsSeenUseCase.add(listOf(h.streamId)); workManager.enqueue(androidx.work.OneTimeWorkRequest.from(com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker::class.java)) }
    }
  }

  /**
   * True if the media or the rooms subscription is enabled; any result other than Success gives
   * false.
   */
  suspend fun hasValidSubscription() = when (val subResult = getSubscriptionsUseCase()) {
    is app.coroutines.Success -> {
      val subscriptions = subResult.result as app.model2.Subscriptions
      subscriptions.run {
        mediaSubscription.isEnabled || roomsSubscription.isEnabled
      }
    }
    else -> false
  }
}
