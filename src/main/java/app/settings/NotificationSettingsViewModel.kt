package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map as mapLive
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.chat.model.Notification2
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.PreferencesStore
import app.chat.model2.SuccessWithStringRes
import app.usecase.GetSchoolsUseCase as SessionStore
import app.notifications.GetNotificationGroupsUseCase
import app.notifications.CreateNotificationDeviceUseCase
import app.data.Result
import app.helpers.CodecProbeFactory
import app.helpers.SubscriptionHolder
import app.locale.GetSubscriptionsUseCase
import app.locale.GetTimeZonesUseCase
import school.notifications.LoadResult
import app.network.NetworkResult
import app.serialization.asResult
import app.auth.GetAuthUserUseCase
import app.ui.NavigationViewModel
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    private val mapper: CodecProbeFactory,
    private val sharedPreferencesManager: PreferencesStore,
    private val getSchoolsUseCase: SessionStore,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
    private val groupSubscriptionUseCase: SubscriptionHolder,
    private val createNotificationDeviceUseCase: CreateNotificationDeviceUseCase,
    private val getUserTimeZoneUseCase: GetTimeZonesUseCase,
    getNotificationsPreferencesUseCase: GetTimeZonesUseCase,
    getAuthUserUseCase: GetAuthUserUseCase,
    private val analytics: Analytics,
    getAuthUser: GetAuthUserUseCase,
) : NavigationViewModel() {

    /** The app's preferences (the settings' one-time notices). */
    val prefs get() = sharedPreferencesManager.sharedPreferences

    /**
     * Any emission other than a success becomes null rather than keeping the last user.
     */
    private val authUser =
        getAuthUserUseCase.observe().map {
            when (it) {
                is app.coroutines.Success -> it.result as app.model2.AuthUser
                else -> null
            }
        }

    private val _groups = MutableLiveData<List<Notification2>>()
    val groups = _groups

    /**
     * Rebuilt on every groups emission. A failed load gives an empty list, so statusState turns
     * false and the groups card hides.
     */
    private val _subscriptionItems =
        getNotificationGroupsUseCase.observeNotificationGroups().asResult().map {
            when (it) {
                is Result.Success -> buildSubscriptionItems(it.data.map { group -> CodecProbeFactory.toLocationRecord(group) })
                else -> emptyList()
            }
        }.asLiveData()

    private val _organizations = getSchoolsUseCase.observeSchools().asResult().map {
        when (it) {
            is Result.Success -> it.data
            else -> emptyList()
        }
    }.asLiveData()

    /** Whether the push notification groups card shows: the user's schools have groups to subscribe to. */
    val statusState: androidx.lifecycle.LiveData<Boolean> = _subscriptionItems.mapLive { it.isNotEmpty() }

    /** The user's schools, once loaded (the screen then shows its one-time "configure settings" notice). */
    val organizations get() = _organizations

    /** The user's time zone (what the time zone row shows and the time zone list starts on). */
    val timeZone = MutableStateFlow("")

    private val _search = MutableStateFlow("")
    val search = _search

    private val _enableSmsNotification = MutableStateFlow(false)
    val enableSmsNotification = _enableSmsNotification

    private val duplicatePhoneError = MutableStateFlow(false)
    private val invalidPhoneError = MutableStateFlow(false)

    /**
     * A duplicate number takes precedence over an invalid one when both flags are set. Null means
     * no error to show.
     */
    val smsError = combine(
        invalidPhoneError,
        duplicatePhoneError
    ) { invalid, duplicate ->
        when {
            duplicate -> R.string.error_phone_already_exists
            invalid -> R.string.error_invalid_phone_number
            else -> null
        }
    }

    /**
     * Eagerly starts collecting when the view model is created, so the value stays null until the
     * first emission.
     */
    val user = getAuthUser.observe().asResult()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            // Loaded once here. After that, the list is reloaded only by
            // toggleSchoolSubscriptions.
            _groups.value = loadSubscriptions()
        }

        getNotificationsPreferencesUseCase.observe().onEach {
            // String.toBoolean is true only for "true", ignoring case. Any other text turns SMS
            // off.
            _enableSmsNotification.value = it.toBoolean()
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            getUserTimeZoneUseCase.observe().collect {
                timeZone.value = it
                // Every emitted time zone is also stored under USER_TIME_ZONE, so the stored value
                // follows the flow.
                sharedPreferencesManager.putString(GetTimeZonesUseCase.USER_TIME_ZONE, it)
            }
        }
    }

    // Groups the given items under a header item for each organization that has any of them
    suspend fun buildSubscriptionItems(items: List<Notification2>): List<Notification2> {
        val subscriptionItems = mutableListOf<Notification2>()
        // Output follows the order of the organizations: a header, then its groups. Items whose
        // orgId matches no organization are dropped. If the school fetch fails, the result is
        // empty even when items were given.
        when (val organizations = getSchoolsUseCase.fetch()) {
            is Result.Success -> {
                organizations.data.forEach { organization ->
                    val orgPosts: List<Notification2> =
                        items.filter { it.orgId == organization.id }
                    if (orgPosts.isNotEmpty()) {
                        subscriptionItems.add(
                            Notification2(
                                organization.name, organization.id
                            )
                        )
                        subscriptionItems.addAll(orgPosts)
                    }
                }
            }
            else -> {}
        }
        return subscriptionItems
    }

    /** The notification groups with their schools' ids, for the groups sheet (the same list as [loadSubscriptions]). */
    suspend fun loadSchools(): List<Notification2> = loadSubscriptions()

    /** The user checked or unchecked group [item] in the groups sheet: the device subscribes or unsubscribes at once. */
    fun toggleSchoolSubscriptions(item: app.chat.model.NamedValue) {
        // Items that are not Notification2 are ignored.
        val group = item as? Notification2 ?: return
        viewModelScope.launch {
            // On an error result the check state is left as it was and the list is not reloaded.
            val subscribe = !group.isChecked
            if (groupSubscriptionUseCase.setSubscription(group.notificationId, subscribe) !is NetworkResult.Error) {
                group.isChecked = subscribe
                _groups.value = loadSubscriptions()
            }
        }
    }

    /**
     * Any non-success fetch yields an empty list, not an error.
     */
    suspend fun loadSubscriptions(): List<Notification2> =
        when (val result = getNotificationGroupsUseCase.fetch()) {
            is Result.Success -> result.data.map { CodecProbeFactory.toLocationRecord(it) }
            else -> emptyList()
        }

    /**
     * Diffs by equals via contains. Example: current [A, B] and selected [B, C] unsubscribe A and
     * subscribe C. Returns ErrorWithStringRes or SuccessWithStringRes.
     */
    suspend fun updateSubscription(
        currentSubscriptions: List<Notification2>,
        subscriptionItems: List<Notification2>,
    ): Any {
        var isSubscriptionNotFound = false

        // Items that were subscribed before but are no longer selected
        val unsubscribeItems = currentSubscriptions.filter { !subscriptionItems.contains(it) }

        // Selected items that were not subscribed before
        val subscribeItems = subscriptionItems.filter { !currentSubscriptions.contains(it) }

        // 1. Unsubscribe from the items that were deselected.
        unsubscribeItems.forEach {
            // Skip the remaining requests once a NOT_FOUND response was received
            if (isSubscriptionNotFound) return@forEach

            val response = groupSubscriptionUseCase.setSubscription(it.notificationId, false)
            // Only NOT_FOUND is tracked. Other errors are neither reported nor retried.
            if (response is NetworkResult.Error && response.errorType == LoadResult.NOT_FOUND) {
                isSubscriptionNotFound = true
            }
        }

        // 2. Subscribe to the newly selected items.
        subscribeItems.forEach {
            // Skip the remaining requests once a NOT_FOUND response was received
            if (isSubscriptionNotFound) return@forEach

            val response = groupSubscriptionUseCase.setSubscription(it.notificationId, true)
            if (response is NetworkResult.Error && response.errorType == LoadResult.NOT_FOUND) {
                isSubscriptionNotFound = true
            }
        }

        // 3. After a NOT_FOUND response, register the notification device again and
        //  repeat the subscribe requests.
        if (isSubscriptionNotFound) {
            // Only the subscribe requests are repeated, all of them, including any that succeeded
            // before NOT_FOUND. Skipped unsubscribes are not retried.
            if (createNotificationDeviceUseCase.createNotificationDevice() !is Result.Success) {
                return ErrorWithStringRes(null, stringRes = R.string.something_went_wrong_try_again)
            }

            subscribeItems.forEach {
                val response = groupSubscriptionUseCase.setSubscription(it.notificationId, true)
                // The first failed retry stops the loop, so later groups are not requested.
                if (response is NetworkResult.Error) {
                    return ErrorWithStringRes(null, stringRes = R.string.something_went_wrong_try_again)
                }
            }
        }

        // The success message is set only when something was subscribed. An unsubscribe-only
        // change passes null to orZero.
        return SuccessWithStringRes(
            StringUtils.orZero(
                if (subscribeItems.isNotEmpty()) R.string.success_notifications_subscription else null
            )
        )
    }
}
