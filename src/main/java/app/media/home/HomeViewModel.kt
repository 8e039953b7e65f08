package app.media.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.model2.PreferencesStore as SharedPreferencesStore
import app.data.school.SchoolRepository
import app.home2.GetHomeUseCase
import app.home3.HomeFeedUI
import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import app.preferences.PreferencesStore
import app.school.SchoolFlowProvider
import app.sections.SetCurrentSectionUseCase
import app.session.SessionState
import app.session2.GetCurrentSchoolUseCase
import app.ui.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import school.FeedSectionType
import school.School

/**
 * The home screen's view model (HomeFragment.mediaViewModel): the current school (toolbar subtitle, which loads
 * the home content), the schools the organization logo opens the picker on, whether the translations attribution
 * shows, session events, the notification-permission prompts' counters and flags; the feed's items open the news
 * article (navigation events) or the section of their type.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    schoolRepository: SchoolRepository,
    /** The home payload of the current school (news and live feed, events, today's menu, logo). */
    val getHomeUseCase: GetHomeUseCase,
    val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: DefaultLocaleUseCase,
    /** Flags of the permission prompts ("not_now_notifications", the OS permission's "not now"). */
    @JvmField val settings: PreferencesStore,
    /** The app's preferences, where the prompts' counters are kept. */
    @JvmField val preferences: SharedPreferencesStore,
    /** The current section and the item it opens on (UpdateFeedType). */
    val schoolFlowProvider: SchoolFlowProvider,
    /** Opens a section of the current school by its type (the feed's items, "see all"). */
    val setCurrentSection: SetCurrentSectionUseCase,
) : NavigationViewModel() {

    val currentSchool: Flow<School> = getCurrentSchoolUseCase()

    /** The current school now (null until the schools are loaded). */
    val schoolState: StateFlow<School?> = currentSchool.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The schools the person can switch between: none when there is only one (the logo opens the picker on them). */
    val organizations: Flow<List<School>> = schoolRepository.currentSchool.filterNotNull().map { if (it.size > 1) it else emptyList() }

    /** The translations attribution shows while the app's language is not the device's default. */
    val showGoogleAttribution: Flow<Boolean> = flow { checkLocaleChange(getCurrentLocaleUseCase, getDefaultLocaleUseCase) }

    /** The home content shown (FeedRenderer case 20 renders it); null until loaded. */
    val homeContent = MutableStateFlow<HomeFeedUI?>(null)

    /** Loads the home content of the current school (the toolbar's school collector calls it). */
    fun loadHome() {
        viewModelScope.launch { loadHomeContent() }
    }

    /** Why the session can't go on (the fragment hands it to FragmentNavigation). */
    val sessionEvents = MutableSharedFlow<SessionState>()

    /** One-off UI events of the home screen. */
    val uiEvents = MutableSharedFlow<Any>()

    /** Set each time the current school is shown anew (before the home content is loaded again). */
    @JvmField
    val schoolUpdated = MutableLiveData<Unit>()

    /** How many times the OS notification permission was denied. */
    @JvmField val permissionDenyCount = MutableLiveData(preferences.sharedPreferences.getInt("permission_deny_count", 0))

    /** How many times "not now" was chosen on the OS permission card. */
    @JvmField var notNowClickCount: Int = preferences.sharedPreferences.getInt("click_not_now_count", 0)

    /** The current school has an events section (the home shows its events strip). */
    fun isEventsEnabled(): Boolean =
        schoolState.value?.sections?.any { it.type == FeedSectionType.EVENTS } == true
}
