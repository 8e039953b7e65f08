/*
 * Runs the app's main screen: it keeps the screen State in PagedViewModel's flows, loads the app
 * data, picks the current product behind the bottom menu, reacts to sign-in changes, routes push
 * content to class screens, and updates notification group subscriptions. The init block selects
 * Sections and then launches initApp. initApp loads the subscriptions and checks that the schools
 * and the user load, then calls initialize, which calls selectSchool, openPushContent and
 * openRooms in that order; each of these returns early under its own conditions. selectedSchoolId,
 * the stored push content, productJob and notificationTabStateFlow are mutable state that these
 * steps read and write across calls.
 */
package app.main

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.branelor.app.main.activity.Content
import com.branelor.chippewahillsmi.R
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import app.badges.BadgeSubscriptionManager
import app.classes.ClassesViewModel
import app.chat.model2.ClassesUiState as ConsumableEvent
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.PreferencesStore
import app.chat.model2.SuccessWithStringRes
import app.core.extensions.orFalse
import app.serialization.fold
import app.serialization.getOrNull
import app.util.isPositive
import app.serialization.filterSuccess
import app.helpers.CodecProbeFactory
import app.helpers.SubscriptionHolder
import app.locale.GetCurrentLocaleUseCase
import app.auth.GetAuthUserUseCase
import app.model2.Subscriptions
import app.navigation.args.MainNavigationGraphArgs
import app.network.NetworkResult
import school.notifications.LoadResult
import app.notificationcenter.ScopeHolder
import app.notificationcount.RetrofitBuilder
import app.chat.model.Notification2 as NotificationGroup
import app.sections.SetCurrentSectionUseCase as RemoteDataMapper
import app.coroutines.Error as Failure
import app.coroutines.Success
import app.schedule.ClassTabType
import app.school.SchoolFlowProvider
import school.School
import app.school.SetCurrentSchoolUseCase
import school.FeedSectionType as SchoolSection
import app.session2.GetCurrentSchoolUseCase
import app.usecase.GetSchoolsUseCase as SessionStore
import app.notifications.GetNotificationGroupsUseCase
import app.notifications.CreateNotificationDeviceUseCase
import app.usecase.InitAppDataUseCase
import app.locale.GetSubscriptionsUseCase
import app.ui.PagedViewModel
import app.extensions.orZero
import app.ward.SetCurrentWardUseCase as OwnerSource

/** The setting that remembers the translations onboarding was shown. */
private const val TRANSLATIONS_ONBOARDING_SEEN = "translations_onboarding_seen"

/**
 * The dependencies are injected use cases and stores. classesRepository, getAuthUserUseCase and
 * badgesNotifier are public, while getNotificationCenterUnreadCount is used only inside the init
 * block.
 */
class MainViewModel(
    val classesRepository: ClassesViewModel,
    private val sharedPreferencesManager: PreferencesStore,
    private val settingsMapper: CodecProbeFactory,
    private val getSchoolsUseCase: SessionStore,
    private val getSubscriptions: GetSubscriptionsUseCase,
    private val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    private val getCurrentSectionUseCase: SchoolFlowProvider,
    private val getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
    private val groupSubscriptionUseCase: SubscriptionHolder,
    private val createNotificationDeviceUseCase: CreateNotificationDeviceUseCase,
    private val setCurrentWardUseCase: OwnerSource,
    private val setCurrentSchool: SetCurrentSchoolUseCase,
    private val setCurrentSection: RemoteDataMapper,
    val getAuthUserUseCase: GetAuthUserUseCase,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    val badgesNotifier: BadgeSubscriptionManager,
    private val savedStateHandle: SavedStateHandle,
    getNotificationCenterUnreadCount: ScopeHolder,
    private val refreshNotificationCenterUnreadCount: RetrofitBuilder,
    private val initAppDataUseCase: InitAppDataUseCase
) : PagedViewModel() {

    /**
     * The school chosen through selectSchool, where 0 means none. openRooms leaves the rooms
     * product alone once this is positive.
     */
    private var selectedSchoolId: Long = 0L

    /**
     * The collection that keeps currentProduct in step with a flow-backed product. selectProduct
     * cancels it before switching, and it stays null for the notification center products.
     */
    private var productJob: Job? = null

    /**
     * Written only after openPushContent has resolved a target and found a signed-in user. Nothing
     * in this class clears it, so checkAndOpenPush can open it again.
     */
    private var pushContent: String = ""

    /**
     * Paired with pushContent, and hasPendingPushContent needs both to be non-blank.
     */
    private var pushContentType: String = ""

    private val navigationEventsLD = MutableLiveData<Any>()

    val navigationEvents: LiveData<Any> = navigationEventsLD

    // The screen state (PagedViewModel's flows, typed) under the names MainActivity and its collectors use.
    @Suppress("UNCHECKED_CAST") val screenState get() = getPagesFlow() as MutableStateFlow<State>
    /**
     * A read-only view of the same state that screenState exposes as mutable.
     */
    @Suppress("UNCHECKED_CAST") val uiState get() = getPagesState() as StateFlow<State>
    /**
     * Returns the same flow as uiState.
     */
    fun startupChecks(): StateFlow<State> = uiState

    /** Asks MainActivity to show the push-notification groups picker (one-shot). */
    val pushNotificationSelection = MutableStateFlow(ConsumableEvent(null, true))
    /**
     * Each call assigns a new event object, so collectors of the StateFlow receive it as a fresh
     * value.
     */
    fun showPushNotificationSelection() { pushNotificationSelection.value = ConsumableEvent(Unit, false) }

    /** Set when the activity got a result back (resetState): the app data is loaded again on the next resume. */
    var needsRefresh = false
        private set

    /**
     * This only raises the flag; refreshOnResume does the reload and clears the flag again.
     */
    fun resetState() { needsRefresh = true }

    /**
     * Replaces the whole State with the loadPages defaults, which makes the splash visible and
     * turns the features off, and then reruns initApp, which hides the splash at its end.
     */
    suspend fun refreshOnResume() { needsRefresh = false; screenState.value = loadPages(); initApp(viewModelScope) }

    /**
     * Changes only the bottom-menu flag in the current state.
     */
    fun setBottomMenuVisible(isVisible: Boolean) = screenState.update { it.copy(isBottomMenuVisible = isVisible) }

    /** The bottom menu's items (main_bottom_menu) and the products they select. */
    val products = mapOf(R.id.menu_sections to NavDestination.Sections, R.id.menu_rooms to NavDestination.Rooms,
        R.id.menu_messages_center to NavDestination.MessagesNotificationCenter, R.id.menu_announcements_center to NavDestination.AnnouncementsNotificationCenter)

    /** The main screen's ui state: the bottom menu's item of the current product, a new one only when the item changes. */
    val mainUiState = uiState.map { state -> MainUiState(products.entries.first { it.value == state.currentProduct }.key) }
        .distinctUntilChanged { old, new -> app.attachments.DispatchingFunction2(17)(old, new) as Boolean }

    /**
     * Drops the tab that openPushContent chose, so it is not applied again.
     */
    fun clearNotificationTab() { notificationTabStateFlow.value = null }

    /** Whether the documents screen shows its root folder (no folder stack open); DocumentsFragment's bread crumbs set it. */
    val isFolderStackEmpty = MutableStateFlow(true)
    /** Whether analytics events are sent (the settings' switch): the documents screen reports downloads then. */
    val isAnalyticsEnabled: StateFlow<Boolean> = MutableStateFlow(sharedPreferencesManager.isAnalyticsEnabled())
    /**
     * Called by the documents screen as its folder stack changes.
     */
    fun setFolderStackEmpty(isEmpty: Boolean) { isFolderStackEmpty.value = isEmpty }

    /** Back from a rooms top-level screen: to the school's sections when the app has them, else [fallback]. */
    fun onMaterialsBack(fallback: () -> Unit) = if (uiState.value.hasMediaFeature) selectProduct(NavDestination.Sections, null) else fallback()

    /** Back from a main tab: nothing left inside the product, [fallback] decides. */
    fun onMainTabsBack(fallback: () -> Unit) = fallback()

    /**
     * Sections is selected before any data loads, so the screen has a product from the start.
     */
    init {
        selectProduct(NavDestination.Sections, null)

        // initApp gets this coroutine's scope, which makes its two async checks children of
        // viewModelScope.
        viewModelScope.launch {
            initApp(this)
        }

        // Each emission of the current school refreshes the notification center's unread count.
        getCurrentSchoolUseCase()
            .onEach { refreshNotificationCenterUnreadCount() }
            .launchIn(viewModelScope)

        // Each auth emission goes to onLoginStateChanged first. Only successful ones go on to
        // register the notification device, and that happens on every success emission.
        getAuthUserUseCase.userFlow()
            .onEach { result -> onLoginStateChanged(result is Success) }
            .filterSuccess()
            .onEach { createNotificationDeviceUseCase.createNotificationDevice() }
            .launchIn(viewModelScope)

        // The classes' "sign in again" tab (ClassTabType.LOGIN) leads to the sign-in screen.
        classesRepository.selectedTab
            .onEach { tab -> if (tab?.sectionType == ClassTabType.LOGIN && !uiState.value.isRoomsUserLoggedIn) navigateToLogin() }
            .launchIn(viewModelScope)

        // Mapping to the user value and then distinctUntilChanged refreshes the count only when
        // the user changes, including a change to null.
        getAuthUserUseCase.userFlow()
            .map { it.getOrNull() }
            .distinctUntilChanged()
            .onEach { refreshNotificationCenterUnreadCount() }
            .launchIn(viewModelScope)

        // A user past the sign-in's access checks who hasn't seen the translations onboarding gets it once (StartupChecks shows it).
        getAuthUserUseCase.observeAuthUser()
            .onEach { user ->
                val prefs = sharedPreferencesManager.sharedPreferences
                // The flag is stored before the event is set, so once it is saved the picker is
                // queued at most once.
                if (user?.isLoggedIn == true && !prefs.getBoolean(TRANSLATIONS_ONBOARDING_SEEN, false)) {
                    prefs.edit().putBoolean(TRANSLATIONS_ONBOARDING_SEEN, true).apply()
                    screenState.update { it.copy(showTranslationsPicker = ConsumableEvent(Unit, false)) }
                }
            }
            .launchIn(viewModelScope)

        // Emits whether any badge has a positive count.
        val badgeCounts = badgesNotifier.badgesFlow.map { badges -> badges.any { it.count > 0 } }
        val unreadCount = getNotificationCenterUnreadCount()
        // Only restart the badge collection when the media feature flag changes
        var badgesJob: Job? = null
        // The collection is switched only when hasMediaFeature flips. For example, false to true
        // cancels the badge collection and starts collecting the unread count.
        uiState
            .distinctUntilChanged { old, new -> old.hasMediaFeature == new.hasMediaFeature }
            .onEach { state ->
                badgesJob?.cancel()
                // Only one of the two flows is collected at a time, as a child of viewModelScope.
                badgesJob = (if (state.hasMediaFeature) unreadCount else badgeCounts)
                    .launchIn(viewModelScope)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The tab that openPushContent picked for the class or notification center screen, or null
     * when none was picked.
     */
    private val notificationTabStateFlow = MutableStateFlow<SectionKind?>(null)

    val notificationTabState = notificationTabStateFlow

    /**
     * Loads the app data and then the subscriptions. A subscription failure skips initialize but
     * still hides the splash.
     */
    private suspend fun initApp(scope: CoroutineScope) {
        initAppDataUseCase.initAppData()

        val result = when (val subscriptionsResult = getSubscriptions()) {
            is Failure -> subscriptionsResult

            is Success -> {
                val subscriptions: Subscriptions = subscriptionsResult.result as Subscriptions
                // A disabled subscription counts as ready without any loading; an enabled one
                // needs its load to succeed. For example, with media enabled and rooms disabled,
                // success depends only on getSchoolsUseCase.
                val mediaReady = scope.async {
                    !subscriptions.mediaSubscription.isEnabled || getSchoolsUseCase() is Success
                }
                val roomsReady = scope.async {
                    !subscriptions.roomsSubscription.isEnabled || getAuthUserUseCase.getUser() is Success
                }
                // Both checks run concurrently. Because of the &&, a false mediaReady skips
                // awaiting roomsReady, but that check keeps running in the scope.
                if (mediaReady.await() && roomsReady.await()) {
                    // The navigation arguments are read from the saved state, so a start from a
                    // push notification or another org can be routed.
                    val args = MainNavigationGraphArgs.fromSavedStateHandle(savedStateHandle)
                    initialize(args, subscriptions)
                    Success(Unit)
                } else {
                    Failure()
                }
            }
        }

        // Both branches hide the splash, so a failed start never leaves it on screen.
        result.fold({ hideSplashScreen() }, { hideSplashScreen() })
    }

    override fun onCleared() {
        // Closes the badge socket when the ViewModel is destroyed.
        badgesNotifier.disconnectSocket()
    }

    /**
     * The starting state for refreshOnResume. Its values are positional, so their order must match
     * State's constructor.
     */
    override fun loadPages(): State {
        return State(
            true,
            false,
            false,
            true,
            false,
            false,
            NavDestination.Sections,
            "",
            false,
            BadgeSet(),
            ConsumableEvent(Unit, true),
            ConsumableEvent(Unit, true),
            null
        )
    }

    /** The notification groups the device can subscribe to, as selection items (as the notification settings load them). */
    suspend fun getClassesList(): List<NotificationGroup> = when (val result = getNotificationGroupsUseCase.fetch()) {
        is app.data.Result.Success -> result.data.map { CodecProbeFactory.toLocationRecord(it) }
        else -> emptyList()
    }

    /**
     * Follows the order of the schools. Each school that has at least one group gets a header
     * built from its name and id, followed by its groups; schools without groups are left out, and
     * so are groups whose orgId matches no school. For example, groups with orgId 1, 1 and 2
     * against schools 1 and 3 give the header for 1 followed by its two groups. A failed schools
     * load returns an empty list.
     */
    suspend fun groupBySchool(subscriptions: List<NotificationGroup>): Any {
        val grouped = ArrayList<NotificationGroup>()
        val schoolsResult = getSchoolsUseCase()
        if (schoolsResult !is Success) return grouped

        for (school in schoolsResult.result as List<School>) {
            val schoolGroups = subscriptions
                .filter { it.orgId == school.id }
                .takeIf { it.isNotEmpty() }
            if (schoolGroups != null) {
                // School header followed by its groups
                grouped.add(NotificationGroup(school.name, school.id))
                grouped.addAll(schoolGroups)
            }
        }
        return grouped
    }

    /**
     * Called at the end of initApp on both success and failure.
     */
    fun hideSplashScreen() {
        screenState.update { state ->
            state.copy(isSplashScreenVisible = false)
        }
    }

    /**
     * Does nothing without the media feature.
     */
    suspend fun selectSchool(schoolId: String) {
        if (!uiState.value.hasMediaFeature) return

        // An unparsable id, such as "abc" or the empty default from initialize, becomes 0.
        val parsedId = schoolId.toLongOrNull() ?: 0L

        // A repeated id is ignored, so selecting "42" twice applies it only once.
        if (parsedId == 0L || selectedSchoolId == parsedId) return

        val schools = when (val schoolsResult = getSchoolsUseCase()) {
            is Failure -> return
            is Success -> schoolsResult.result as List<School>
        }

        // Ids that the loaded schools don't contain are ignored.
        if (schools.none { it.id == parsedId }) return

        // This is set before the use cases run, so openRooms, which runs after it in initialize,
        // sees a positive id.
        selectedSchoolId = parsedId

        setCurrentSchool(parsedId)

        // The selected school opens on its notifications section.
        setCurrentSection(SchoolSection.NOTIFICATIONS)

        selectProduct(NavDestination.Sections, null)
    }

    /**
     * Does nothing without the rooms feature.
     */
    suspend fun openPushContent(content: String, contentType: String) {
        if (!uiState.value.hasRoomsFeature) return

        val contentPayload = Gson().fromJson(content, Content::class.java)

        // contentType is matched against each ContentType's types; when nothing matches, the
        // target is null and the method returns.
        val type = ContentType.entries.firstOrNull { it.types.contains(contentType) }

        // Missing ids become "", and only the first ward is used.
        val target: ClassInfoBase = when (type) {
            ContentType.MESSAGE ->
                ClassThreadInfo(
                    contentPayload.classId ?: "",
                    contentPayload.resourceId ?: "",
                    contentPayload.wards?.firstOrNull()
                )

            ContentType.CLASSWORK ->
                ClassIdInfo(
                    contentPayload.classId ?: "",
                    contentPayload.wards?.firstOrNull()
                )

            ContentType.STREAM ->
                ClassStreamInfo(
                    contentPayload.classId ?: "",
                    contentPayload.streamId ?: "",
                    contentPayload.wards?.firstOrNull()
                )

            null -> null
        } ?: return

        // Without a signed-in user nothing is stored, so hasPendingPushContent stays false.
        val authUser = getAuthUserUseCase.currentUser() ?: return

        pushContent = content
        pushContentType = contentType

        // With a ward, that ward becomes the current one and the class is selected only if it
        // belongs to the ward. Without a ward, the class is selected directly.
        val wardId = target.wardId
        if (wardId != null) {
            setCurrentWardUseCase(wardId)
            if (classesRepository.getClassesForWard(wardId).firstOrNull { it.id == target.classId } != null) {
                classesRepository.selectClass(target.classId)
            }
        } else {
            classesRepository.selectClass(target.classId)
        }

        // Guardians go to the matching notification center with the bundle, and the "student"
        // rooms role goes to the Rooms tab. For threads and streams, other roles get no
        // navigation, while classwork opens for every role.
        when (target) {
            is ClassThreadInfo -> {
                val bundle = Bundle()
                // The thread id is passed in the bundle under "chatThreadId".
                bundle.putString("chatThreadId", target.threadId)
                if (authUser.isGuardian()) {
                    notificationTabStateFlow.value = SectionKind.MESSAGES_NOTIFICATION_CENTER
                    selectProduct(NavDestination.MessagesNotificationCenter, bundle)
                } else if (authUser.roomsRole == "student") {
                    notificationTabStateFlow.value = SectionKind.MESSAGES
                    classesRepository.selectTab(ClassTabType.MESSAGES)
                    selectProduct(NavDestination.Rooms, bundle)
                }
            }

            is ClassIdInfo -> {
                notificationTabStateFlow.value = SectionKind.CLASSWORK
                classesRepository.selectTab(ClassTabType.CLASSWORK)
                selectProduct(NavDestination.Rooms, null)
            }

            is ClassStreamInfo -> {
                val bundle = Bundle()
                // The stream id is passed in the bundle under "announcementId".
                bundle.putString("announcementId", target.streamId)
                if (authUser.isGuardian()) {
                    notificationTabStateFlow.value = SectionKind.ANNOUNCEMENTS_NOTIFICATION_CENTER
                    selectProduct(NavDestination.AnnouncementsNotificationCenter, bundle)
                } else if (authUser.roomsRole == "student") {
                    notificationTabStateFlow.value = SectionKind.STREAMS
                    classesRepository.selectTab(ClassTabType.STREAMS)
                    selectProduct(NavDestination.Rooms, bundle)
                }
            }
        }
    }

    suspend fun openRooms() {
        // Rooms becomes the product only when no push content is pending, no school was chosen and
        // the media feature is off, which means rooms-only users.
        if (hasPendingPushContent() || selectedSchoolId.isPositive() || uiState.value.hasMediaFeature) {
            return
        }

        val authUser = getAuthUserUseCase.currentUser()

        // When the terms of use are still pending, the classes state is reset.
        if (authUser?.pendingTermsOfUse.orFalse()) { // terms still to accept: the user signs in for the first time
            classesRepository.reset()
        }

        // The current tab is kept unless it is LOGIN. For example, CLASSWORK stays CLASSWORK,
        // while a LOGIN tab or a missing one both lead to LOGIN.
        val classInfo = classesRepository.currentTabType.takeIf { it != ClassTabType.LOGIN }

        classesRepository.selectTab(classInfo ?: ClassTabType.LOGIN)

        selectProduct(NavDestination.Rooms, null)
    }

    /**
     * The feature flags are set first because selectSchool, openPushContent and openRooms all read
     * them from uiState.
     */
    suspend fun initialize(
        navigationArgs: MainNavigationGraphArgs?,
        subscriptions: Subscriptions
    ) {
        // Missing arguments default to "", which makes each later step return early.
        val secondaryOrgId = navigationArgs?.secondaryOrgId ?: ""

        val content = navigationArgs?.content ?: ""

        val contentType = navigationArgs?.contentType ?: ""

        Timber.d("Initialize App: $secondaryOrgId, $content, $contentType")

        screenState.update { state ->
            state.copy(
                hasMediaFeature = subscriptions.mediaSubscription.isEnabled,
                hasRoomsFeature = subscriptions.roomsSubscription.isEnabled
            )
        }

        selectSchool(secondaryOrgId)

        openPushContent(content, contentType)

        openRooms()
    }

    fun hasPendingPushContent(): Boolean {
        return pushContent.isNotBlank() && pushContentType.isNotBlank()
    }

    /** What the main menu asks of the screen state (MainMenuActionHandler). */
    enum class MenuAction { REFRESH }

    /** REFRESH: the app data and the screen state are loaded again now. */
    fun resourceState(action: MenuAction) {
        if (action == MenuAction.REFRESH) viewModelScope.launch { refreshOnResume() }
    }

    /** The screen state as LoginStateHandler and the splash toggles update it. */
    val mutableState: MutableStateFlow<State> get() = screenState

    fun hasPushContent(): Boolean = hasPendingPushContent()

    /** Opens the push notification's content the app was started with, once its data is there. */
    suspend fun checkAndOpenPush(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        if (hasPendingPushContent()) openPushContent(pushContent, pushContentType)
    }

    /**
     * The signed-in state changed ([LoginStateHandler]); a user who signed out (not one who never signed in) is
     * taken back to the sign-in screen, as a signed-out user starts on it.
     */
    private suspend fun onLoginStateChanged(loggedIn: Boolean) {
        // Read before LoginStateHandler updates the state, so that a sign-out can be told apart
        // from never being signed in.
        val wasLoggedIn = uiState.value.isRoomsUserLoggedIn
        LoginStateHandler(this)(loggedIn)
        if (wasLoggedIn && !loggedIn) navigateToLogin()
        // Signed in: the app is set up again (the schools, the default school as the current one, and the subscriptions'
        // features, which neither a signed-out start nor a sign-in with the terms still to accept loads: the bottom menu
        // offers the products by them).
        if (loggedIn && (!wasLoggedIn || !uiState.value.hasMediaFeature && !uiState.value.hasRoomsFeature)) initApp(viewModelScope)
    }

    private fun navigateToLogin() {
        // The screen consumes sectionToNavigate and navigates to the LOGIN section.
        screenState.update { it.copy(sectionToNavigate = MainSection(null, SectionKind.LOGIN)) }
    }

    /**
     * Only the rooms sign-in flag is replaced in the state.
     */
    fun setRoomsUserLoggedIn(isRoomsUserLoggedIn: Boolean) {
        screenState.update { state ->
            state.copy(isRoomsUserLoggedIn = isRoomsUserLoggedIn)
        }
    }

    /**
     * Switches the bottom-menu product, the navigation target with its optional bundle, and the
     * stored is_rooms_view flag.
     */
    fun selectProduct(
        product: NavDestination,
        bundle: Bundle?
    ) {
        val currentProduct = uiState.value.currentProduct

        // The product is not switched again while its job is active. Notification center
        // selections leave productJob null, so choosing them again re-posts the navigation.
        if (currentProduct == product && productJob != null) return

        productJob?.cancel()
        productJob = null

        // Flow-backed products become current only when their flow emits, and they are set again
        // on every emission.
        when (product) {
            MainTabsDestination -> {
                productJob = getCurrentSectionUseCase.observeSchools()
                    .onEach {
                        screenState.update { state -> state.copy(currentProduct = product) }
                    }
                    .launchIn(viewModelScope)
            }

            MaterialsDestination -> {
                productJob = classesRepository.classes
                    .onEach {
                        screenState.update { state -> state.copy(currentProduct = product) }
                    }
                    .launchIn(viewModelScope)
            }

            MessagesDestination -> {
                screenState.update { state ->
                    state.copy(
                        currentProduct = product,
                        sectionToNavigate = MainSection(
                            appBundle = bundle?.let { Bundle(it) },
                            type =
                                SectionKind.MESSAGES_NOTIFICATION_CENTER
                        )
                    )
                }
            }

            NotificationCenterDestination -> {
                screenState.update { state ->
                    state.copy(
                        currentProduct = product,
                        sectionToNavigate = MainSection(
                            appBundle = bundle?.let { Bundle(it) },
                            type =
                                SectionKind.ANNOUNCEMENTS_NOTIFICATION_CENTER
                        )
                    )
                }
            }
        }

        // Written on every call that gets this far, and it is true only for Rooms.
        sharedPreferencesManager.sharedPreferences.edit()
            .putBoolean("is_rooms_view", product == NavDestination.Rooms)
            .apply()
    }

    /**
     * When shouldSubscribe is true, every group in groupsToUpdate is subscribed and none is
     * removed. When it is false, groupsToUpdate is the desired set. For example, subscribed A and
     * B with update B and C unsubscribes A and subscribes C.
     */
    suspend fun updateSubscriptions(
        subscribedGroups: List<NotificationGroup>,
        groupsToUpdate: List<NotificationGroup>,
        shouldSubscribe: Boolean
    ): Any {
        // Set when the backend no longer knows this device
        var failedSubscriptions = false

        val groupsToUnsubscribe =
            if (shouldSubscribe) emptyList()
            else subscribedGroups.filter { it !in groupsToUpdate }

        val groupsToSubscribe =
            if (shouldSubscribe) groupsToUpdate
            else groupsToUpdate.filter { it !in subscribedGroups }

        // NOT_FOUND marks the device as unknown and skips all remaining calls, while any other
        // error returns at once.
        for (group in groupsToUnsubscribe) {
            if (failedSubscriptions) continue

            val result = groupSubscriptionUseCase.setSubscription(group.notificationId, false)
            if (result is NetworkResult.Error && result.errorType == LoadResult.NOT_FOUND) {
                failedSubscriptions = true
            } else if (result is NetworkResult.Error) {
                return ErrorWithStringRes(R.string.something_went_wrong_try_again)
            }
        }

        for (group in groupsToSubscribe) {
            if (failedSubscriptions) continue

            val result = groupSubscriptionUseCase.setSubscription(group.notificationId, true)
            if (result is NetworkResult.Error && result.errorType == LoadResult.NOT_FOUND) {
                failedSubscriptions = true
            } else if (result is NetworkResult.Error) {
                return ErrorWithStringRes(R.string.something_went_wrong_try_again)
            }
        }

        // The retry registers the device again and then only subscribes groupsToSubscribe; earlier
        // unsubscriptions are not repeated.
        if (failedSubscriptions) {
            // Register the device again, then retry the subscriptions
            if (createNotificationDeviceUseCase.createNotificationDevice() !is app.data.Result.Success) {
                return ErrorWithStringRes(R.string.something_went_wrong_try_again)
            }
            for (group in groupsToSubscribe) {
                if (groupSubscriptionUseCase.setSubscription(group.notificationId, true) is NetworkResult.Error) {
                    return ErrorWithStringRes(R.string.something_went_wrong_try_again)
                }
            }
        }

        // The success message is attached only when something was subscribed; otherwise orZero
        // yields 0.
        return SuccessWithStringRes(
            (if (groupsToSubscribe.isNotEmpty()) R.string.success_notifications_subscription else null).orZero()
        )
    }
}
