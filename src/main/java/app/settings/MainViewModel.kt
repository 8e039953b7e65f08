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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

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

    val notificationDeviceState = run {
        val notificationDeviceApi =
            (getNotificationDeviceUseCase.repository as NotificationDeviceRepository)
        val notificationDeviceFlow =
            LambdaFlow(7, FlowOperator(LambdaFlow(DeviceRequest(notificationDeviceApi)), 2)).handleException()
        MappedFlow(notificationDeviceFlow, 2).asLiveData()
    }

    val eventsState = LambdaFlow(EventsLoader(this))
        .asLiveData()

    val currentSchoolState =
        CurrentSchoolFlow(getCurrentSchoolUseCase(), 0).asLiveData()

    init {
        viewModelScope.launch(block = InitTask(this))
    }

    override fun loadPages(): Any {
        viewModelScope.launch(dispatchers.io, block = LocaleSyncTask(this))

        return State2(null, null)
    }

    fun schoolsArray(schools: LiveData<List<School>>): Array<SchoolOption> =
        (schools.value?.map {
            schoolMapper.toSchoolOption(it.name, it.id)
        } ?: emptyList()).toTypedArray()

    suspend fun getCurrentLocaleValue() =
        getCurrentLocale.currentLocale().value

}
