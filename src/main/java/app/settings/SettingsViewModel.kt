package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.core.extensions.orFalse
import app.layout.ConfigHolder
import app.locale.GetTimeZonesUseCase
import app.rooms.settings.RoomsFeatureFlags
import app.ui.NavigationViewModel
import app.auth.GetAuthUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn

/**
 * Holds the settings screens' state. Several public names share one flow, so a write through any
 * of them shows in all.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    getNotificationsPreferencesUseCase: GetNotificationsPreferencesUseCase,
    getAuthUser: GetAuthUserUseCase,
    private val getRoomsUser: ConfigHolder,
    private val saveNotificationsPreferencesUseCase: GetTimeZonesUseCase,
    private val flagManager: RoomsFeatureFlags,
    val analytics: Analytics
) : NavigationViewModel() {
    /**
     * notificationsEnabledState and notificationsEnabled are this one flow.
     */
    private val _notificationsEnabledStateFlow = MutableStateFlow(false)
    val notificationsEnabledState = _notificationsEnabledStateFlow

    /**
     * Nullable, unlike the e-mail flow, and starts false; messagesEnabledState, messagesEnabled
     * and smsNotificationsEnabled all expose it.
     */
    private val _messagesEnabledStateFlow = MutableStateFlow<Boolean?>(false)
    val messagesEnabledState = _messagesEnabledStateFlow
    // The announcements' SMS and e-mail switches, as the preferences collector (AnnouncementPreferencesCollector) sets them.
    @JvmField val messagesEnabled = _messagesEnabledStateFlow
    @JvmField val notificationsEnabled = _notificationsEnabledStateFlow

    /**
     * currentSectionState, phoneNumber and currentSection are all this flow, so setCurrentSection
     * also changes what phoneNumber reads.
     */
    private val _currentSectionStateFlow = MutableStateFlow("")
    val currentSectionState = _currentSectionStateFlow

    // The user's SMS phone number (empty while none is set up), read by the SMS sheet as currentSectionState
    val phoneNumber get() = _currentSectionStateFlow
    fun setCurrentSection(value: String) { _currentSectionStateFlow.value = value }
    // The same state, the rooms user source and the verified-at text, under the names UserStateLoadCoroutine reads
    val currentSection get() = _currentSectionStateFlow
    val roomsUser get() = getRoomsUser
    val contentTypeLiveData get() = _contentTypeLiveData

    /** Where the SMS sign-up stands (set back to the start when the sheet closes without enabling). */
    val state = MutableStateFlow(LoadState.INITIAL_STATE)

    // A settings list's choice (FeedRenderer case 9): the code chosen is saved and the list's status reset
    val settingsStore = settingsoptions.SettingChoiceStore()
    val uiState = MutableStateFlow(settingsoptions.SettingsUiState())

    /**
     * Started eagerly so the user is tracked from creation; until the first value arrives it is
     * null.
     */
    private val authUserState = getAuthUser.observeAuthUser().stateIn(
        viewModelScope, SharingStarted.Eagerly, null
    )
    /**
     * False while no auth user is known.
     */
    val canManageNotifications: Boolean get() = authUserState.value?.isGuardian().orFalse()

    /**
     * Separate from notificationsEnabledState: set once in init from the feature flags and not
     * changed by saves here.
     */
    private val _notificationsEnabledLiveData = MutableLiveData(false)
    val notificationsEnabledView: LiveData<Boolean> = _notificationsEnabledLiveData
    private val _contentTypeLiveData = MutableLiveData("")
    val contentTypeView: LiveData<String> = _contentTypeLiveData

    fun logSectionViewed(sectionViewed: String) {
        analytics.logSectionViewed(sectionViewed)
    }

    fun logEvent(eventName: String) = analytics.trackEvent(eventName)

    /** The feature flags the announcements settings read, and whether their channel preferences are offered. */
    val featureFlags: RoomsFeatureFlags get() = flagManager
    val announcementsEnabled: Boolean get() = flagManager.isChannelPreferenceEnabled()

    /** The "add phone" section is logged for the users who manage notifications (guardians). */
    val shouldLogAddPhoneSection: Boolean get() = canManageNotifications

    // The announcements' SMS channel (null: no phone number yet), kept with the messages state
    val smsNotificationsEnabled: kotlinx.coroutines.flow.StateFlow<Boolean?> get() = _messagesEnabledStateFlow

    /** Whether a verification code is being sent for the announcements' SMS channel. */
    val isSendingCodeFlow = MutableLiveData(false)

    init {

        // Preference updates are collected for the view model's whole lifetime; the collector is
        // cast so it can serve as onEach's action.
        getNotificationsPreferencesUseCase.invoke().onEach(AnnouncementPreferencesCollector(this, null) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // True only when the channel preference is enabled and its status is also true.
            _notificationsEnabledLiveData.value =
                flagManager.isChannelPreferenceEnabled().orFalse() && flagManager.getChannelPreferenceStatus()
        }
    }
}
