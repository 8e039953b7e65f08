package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.AuthStateFlow
import app.classes.ClassesViewModel as ClassesRepository
import app.cleanup.ClearInfoDataUseCase
import app.device.GetNotificationDeviceUseCase
import app.deviceapi.DeviceRequest
import app.sync5.SyncRepository as NotificationDeviceRepository
import app.device.api
import app.flowext.handleException
import app.flowops.FlowOperator
import app.flows.CombinedFlow
import app.locales.GetSupportedLocalesUseCase as SupportedLocales
import app.helpers.CodecProbeFactory as Mapper
import app.helpers.RemoteDataMapper as SetValueUseCase
import app.options.SchoolOption
import app.layout.ConfigHolder as RoomsUserUseCase
import school.School
import app.schoolprefs.LambdaFlow
import app.school.DefaultSchoolStore as SchoolIdUseCase
import app.coroutines.DispatcherProvider as SchoolMapper
import app.session2.GetCurrentSchoolUseCase
import app.session2.SessionHelper as SetPreferredLanguageUseCase
import app.chat.model2.PreferencesStore as SharedPreferencesManager
import app.locale.GetSubscriptionsUseCase
import app.ui.PagedViewModel
import app.usecase.GetSchoolsUseCase as SchoolsUseCase
import app.coroutines.MappedFlowCollector as MappedFlow
import app.locale.GetCurrentLocaleUseCase as UserUseCase
import app.auth.GetAuthUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.MutableLiveData
import app.coroutines.Success
import app.model3.RoomsUser
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Settings screen state. Every stream below is built when the view model is created, and each is
 * exposed as LiveData or Flow.
 */
class MainViewModel(
    val analytics: Analytics,
    val localeAnalytics: Analytics,
    val classesRepository: ClassesRepository,
    val mapper: Mapper,
    val schoolMapper: SchoolMapper,
    val sharedPreferencesManager: SharedPreferencesManager,
    val dispatchers: SchoolMapper,
    getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    getNotificationGroupsUseCase: app.notifications.GetNotificationGroupsUseCase,
    getNotificationDeviceUseCase: GetNotificationDeviceUseCase,
    val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    val getSchoolsUseCase: SchoolsUseCase,
    getDefaultSchoolIdUseCase: SchoolIdUseCase,
    val getSupportedLocales: SupportedLocales,
    val getCurrentLocale: UserUseCase,
    val clearInfoDataUseCase: ClearInfoDataUseCase,
    val setSchoolFavourite: SchoolIdUseCase,
    val setDefaultSchoolId: SetValueUseCase,
    getRoomsUser: RoomsUserUseCase,
    getAuthUserUseCase: GetAuthUserUseCase,
    val logoutUserUseCase: com.google.crypto.tink.internal.p_2,
    val setPreferredLanguageUseCase: SetPreferredLanguageUseCase,
    val setApplicationLocaleUseCase: SetValueUseCase
) : PagedViewModel() {

    /**
     * asLiveData collects only while observed. Each getSchools call is its own upstream, so this
     * and schoolsStateView collect separately.
     */
    val schoolsState =
        getSchoolsUseCase.getSchools().handleException()
            .asLiveData()

    val isSendingCodeFlow = MutableStateFlow(false)
    val isSendingCode = isSendingCodeFlow
    val errorsFlow = MutableStateFlow(false)
    val errors = errorsFlow

    val schoolsStateView =
        MappedFlow(getSchoolsUseCase.getSchools().handleException(), 1)
            .asLiveData()

    /**
     * Eagerly starts collecting in viewModelScope at construction and holds the value with no
     * collector. It is false until the first emission, so the user section starts hidden.
     */
    val authUserState = AuthStateFlow(getAuthUserUseCase.observeAuthUser(), 2)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val roomsUserFlow = getRoomsUser.observeRoomsUser().handleException()

    val defaultSchoolState =
        getDefaultSchoolIdUseCase.observe()
            .asLiveData()
            .map(SettingsTransform<Any?>(this, 0))

    val groupsState =
        CombinedFlow(getNotificationGroupsUseCase.getNotificationGroups().handleException(), this, 14)
            .asLiveData()
            .switchMap(SettingsTransform<LiveData<Any?>>(this, 1))

    /**
     * The cast throws ClassCastException if the use case holds another repository type, and that
     * fails construction of the view model.
     */
    val notificationDeviceState = run {
        val notificationDeviceApi =
            (getNotificationDeviceUseCase.repository as NotificationDeviceRepository)
        val notificationDeviceFlow =
            LambdaFlow(7, FlowOperator(LambdaFlow(DeviceRequest(notificationDeviceApi)), 2)).handleException()
        MappedFlow(notificationDeviceFlow, 2).asLiveData()
    }

    /**
     * eventsState and refreshEvents each wrap their own EventsLoader, so they load independently.
     */
    val eventsState = LambdaFlow(EventsLoader(this))
        .asLiveData()

    val currentSchoolState =
        CurrentSchoolFlow(getCurrentSchoolUseCase(), 0).asLiveData()

    init {
        // viewModelScope runs on the main thread by default, so InitTask starts there.
        viewModelScope.launch(block = InitTask(this))
    }

    /**
     * The locale sync runs on the io dispatcher. State2(null, null) is returned at once, before it
     * finishes.
     */
    override fun loadPages(): Any {
        viewModelScope.launch(dispatchers.io, block = LocaleSyncTask(this))

        return State2(null, null)
    }

    /**
     * Gives an empty array while the LiveData holds no value yet, and otherwise keeps the list's
     * order.
     */
    fun schoolsArray(schools: LiveData<List<School>>): Array<SchoolOption> =
        (schools.value?.map {
            schoolMapper.toSchoolOption(it.name, it.id)
        } ?: emptyList()).toTypedArray()

    suspend fun getCurrentLocaleValue() =
        getCurrentLocale.currentLocale().value

    // What the settings screen (SettingsFragment) reads.

    /** The user card and the notifications card show while a user is signed in. */
    val userSectionVisibility: Flow<Boolean> get() = authUserState
    /** The same (signed in), under the name the screen's callbacks (ObserveUserSectionVisibility) read. */
    val state get() = authUserState
    /** Whether the app shows the rooms view (the help page opens the schools app guide for a signed-in user outside it). */
    val enabled: kotlinx.coroutines.flow.StateFlow<Boolean> get() = MutableStateFlow(sharedPreferencesManager.isRoomsView())

    /**
     * MutableLiveData.value may only be set on the main thread, so performLogout must be called
     * there.
     */
    private val loggingOut = MutableLiveData(false)
    /** True while the sign-out runs (the log-out button is disabled meanwhile). */
    val loggingOutState: LiveData<Boolean> = loggingOut

    /** The user's schools, with the label of the "my organizations" card (one school, or a choice of several). */
    val myOrganizationsUiState: Flow<MyOrganizationsUiState> =
        getSchoolsUseCase.getSchools().handleException().map { MyOrganizationsUiState(it) }

    /** The first of the user's schools (its logo is the settings screen's picture), null while none is loaded. */
    val firstOrganization: LiveData<School?> = schoolsState.map { it.firstOrNull() }

    val sessionState: LiveData<*> get() = currentSchoolState
    val settingsState: LiveData<*> get() = notificationDeviceState
    val refreshEvents: Flow<Boolean> = LambdaFlow(EventsLoader(this))
    /** The schools use case, under the name the single-school check (ListSizeCheckCoroutine) reads it by. */
    val schoolsUseCase get() = getSchoolsUseCase

    /** The default school's name, empty while unknown. */
    val defaultSchoolName: LiveData<String> = defaultSchoolState.map { (it as String?).orEmpty() }

    /**
     * Accepts a bare RoomsUser or a Success wrapping one. Anything else, including a failure, maps
     * to null, which gives empty name and contact strings.
     */
    private val roomsUser: Flow<RoomsUser?> =
        roomsUserFlow.map { it as? RoomsUser ?: (it as? Success)?.result as? RoomsUser }

    /** The signed-in user's first and last name. */
    val userFullName: Flow<String> =
        roomsUser.map { user -> user?.let { listOf(it.firstName, it.lastName).filter(String::isNotBlank).joinToString(" ") }.orEmpty() }

    /** The signed-in user's e-mail address, else phone number. */
    val userContactInfo: Flow<String> =
        roomsUser.map { user -> user?.email?.takeUnless(String::isBlank) ?: user?.phoneNumber.orEmpty() }

    /** The app's current language. */
    val currentLocale = getCurrentLocale.currentLocale().asLiveData()

    /** Tells the screen that a flag of the user's was removed ([flagUsedInWebSnackBar] names it); no settings source emits it yet. */
    val flagRemovedFlow = MutableSharedFlow<Unit>()
    var flagUsedInWebSnackBar: String = ""

    /**
     * Whether the user signs in automatically with a PIN (sign-out then goes through the PIN screen). The sources have
     * no PIN setting nor PIN screen (only its navigation id), so it is off and sign-out goes straight on.
     */
    val isAutoLoginEnabled: Boolean get() = false

    /** Signs the user out: forgets the kept user and tokens, the classes kept, then the user's data (RefreshAfterWaitCoroutine). */
    fun performLogout() {
        // A second tap while signing out is ignored. The check and the set both happen on the main
        // thread, so they cannot interleave.
        if (loggingOut.value == true) return
        loggingOut.value = true
        viewModelScope.launch {
            try {
                logInCoroutine(this@MainViewModel)
            } finally {
                // In finally, so the button comes back even if sign-out throws or the scope is
                // cancelled.
                loggingOut.value = false
            }
        }
    }

}

/** The "my organizations" card of the settings screen: [myOrganizations] labels it for one school, [organizationCounter] for several. */
data class MyOrganizationsUiState(
    val organizations: List<School>,
    val myOrganizations: Int = R.string.settings_my_organizations,
    val organizationCounter: Int = R.string.loginschools_all_organizations,
)
