/*
 * Holds the notification center's state: two paged lists, announcements and messages, which are
 * rebuilt whenever the activity filter changes. Single-value event flows tell the UI to open an
 * announcement or a message thread. At construction it reads the navigation arguments, and when
 * they carry an id it loads that item at once. Badge and filter changes go to their own handlers.
 * Opening an item emits an event and then refreshes the unread count. Viewed events are logged
 * with the current filter and page counter.
 */
package app.notificationcenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.analytics.Analytics
import announcement.center.AnnouncementNotificationCenterFragmentArgs
import app.badges.BadgeSubscriptionManager
import app.chat.model2.ClassesUiState
import app.chat.models.ParticipantUI as ParticipantUI2
import app.ward.SetCurrentWardUseCase as OwnerSource
import app.extensions.orZero
import app.mapping.MimeTypeParser
import app.messaging.ActivityFilter
import app.notification.messages.MessagesNotificationsFragmentArgs
import app.notifications.NotificationQuery
import app.notifications.NotificationFilterType
import app.notifications.NotificationViewedParams
import app.notificationcenter.NotificationCenterAnnouncementDataSourceFactory as AnnouncementsDataSourceFactory
import app.notificationcenter.NotificationCenterMessagesDataSourceFactory as MenuRepository
import analytics2.AnalyticsNoProps
import app.notificationcount.RetrofitBuilder
import app.ward.WardSelectionUseCase
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.notification.center.ui.models.AnnouncementUI
import com.branelor.notification.center.ui.models.MessageUI
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal class NotificationCenterViewModel(
    savedStateHandle: SavedStateHandle,
    internal val notificationCenterMessagesDataSourceFactory: MenuRepository,
    internal val notificationCenterAnnouncementDataSourceFactory: AnnouncementsDataSourceFactory,
    internal val getCurrentWardUseCase: WardSelectionUseCase,
    internal val setCurrentWardUseCase: OwnerSource,
    badgesNotifier: BadgeSubscriptionManager,
    internal val analytics: Analytics,
    internal val mapper: MimeTypeParser,
    internal val getNotificationCenterMessageByIdUseCase: NotificationQuery,
    internal val getNotificationCenterAnnouncementById: NotificationQuery,
    internal val refreshNotificationCenterUnreadCount: RetrofitBuilder
) : ViewModel() {

    /**
     * Reported as pageCount in the announcements viewed event.
     */
    internal var announcementPage = 0
    /**
     * Reported as pageCount in the messages viewed event.
     */
    internal var messagePage = 0

    internal var pageCount = 0

    /**
     * Null means no pending event. As a StateFlow it drops an emission equal to the current value,
     * so opening the same announcement twice in a row with identical data reaches collectors once.
     */
    internal val announcementEvents = MutableStateFlow<ShowAnnouncementDTO?>(null)
    internal val messageEvents = MutableStateFlow<ShowMessageThreadDTO?>(null)

    /**
     * Shared source for both paged lists and for the analytics filter type; it starts unfiltered.
     */
    internal val activityFilter = MutableStateFlow(ActivityFilter.ACTIVITY_FILTER_UNSPECIFIED)
    internal var currentSearch = ""
    internal var searchCount = 0

    internal val announcementLoadState = MutableStateFlow(ClassesUiState(0, false))
    internal val messageLoadState = MutableStateFlow(ClassesUiState(0, false))

    /**
     * transformLatest cancels the previous pager when the filter changes and starts one for the
     * new value. cachedIn keeps the latest paging data in viewModelScope, so new collectors share
     * it instead of starting a fresh load.
     */
    internal val announcementsFlow = flow<PagingData<Any>> {
        activityFilter
            .transformLatest<ActivityFilter, PagingData<Any>> {
                // Selector 0 marks the announcements list, both here and in the transformer below.
                announcementPagingCoroutine(0, it, this@NotificationCenterViewModel)
            }
            .collect(
                PagingDataTransformer(
                    announcementPage = 0,
                    collector = this,
                    notificationCenterViewModel = this@NotificationCenterViewModel
                )
            )
    }
        .cachedIn(viewModelScope)

    internal val messagesFlow = flow<PagingData<Any>> {
        activityFilter
            .transformLatest<ActivityFilter, PagingData<Any>> {
                // Selector 1 marks the messages list, and the transformer applies the message
                // filter to it.
                announcementPagingCoroutine(1, it, this@NotificationCenterViewModel)
            }
            .collect(
                PagingDataTransformer(
                    announcementPage = 1,
                    collector = this,
                    notificationCenterViewModel = this@NotificationCenterViewModel
                )
            )
    }
        .cachedIn(viewModelScope)

    /**
     * These must stay above init, because Kotlin runs property initializers and init blocks in
     * text order.
     */
    internal val announcementArguments = AnnouncementNotificationCenterFragmentArgs.fromSavedStateHandle(savedStateHandle)
    internal val messageArguments = MessagesNotificationsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    init {
        // Each present id starts its own coroutine, so both an announcement and a message thread
        // load if both arguments are set.
        announcementArguments.announcementId?.let {
            viewModelScope.launch { loadAnnouncement(it) }
        }

        messageArguments.chatThreadId?.let {
            viewModelScope.launch { loadMessage(it) }
        }

        badgesNotifier.badgesFlow.onEach(BadgesChangeHandler(this)).launchIn(viewModelScope)
        // activityFilter is a StateFlow, so this handler also runs once right away with the
        // initial unspecified filter.
        activityFilter.onEach(ActivityFilterChangeHandler(this)).launchIn(viewModelScope)
    }

    internal fun showAnnouncement(announcement: AnnouncementUI, uiSource: String) {
        // The first ward supplies the id; with no wards the id is an empty string.
        val wardUI = announcement.wards.firstOrNull()
        // Ward names are joined with commas and a null first name becomes empty, e.g. Ann and a
        // nameless ward give "Ann,". tryEmit on a StateFlow always succeeds.
        announcementEvents.tryEmit(
            ShowAnnouncementDTO(
                announcement,
                announcement.wards.joinToString(separator = ",") { it.firstName.orEmpty() },
                wardUI?.userId.orEmpty(),
                uiSource
            )
        )
        // The unread count is refreshed after the event is emitted, in its own coroutine so the
        // caller is not blocked.
        viewModelScope.launch { refreshNotificationCenterUnreadCount() }
    }

    internal fun showMessageThread(
        messageUI: MessageUI
    ) {
        // Builds the thread model straight from the message. Only the first ward's first name is
        // kept as wards. The thread is marked unread when unreadCount is above zero, with null
        // counting as zero.
        val threadUI = ThreadUI(
            id = messageUI.chatThreadId,
            participants = messageUI.threadParticipants.map {
                // Participants get an empty id and role 0; only the user id and names carry over.
                ParticipantUI2(
                    id = "", role = 0,
                    userId = it.userId,
                    firstName = it.firstName,
                    lastName = it.lastName
                )
            },
            wards = messageUI.wards.firstOrNull()?.firstName.orEmpty(),
            totalParticipants = messageUI.threadParticipants.size,
            className = messageUI.className,
            author = messageUI.author.firstName,
            hasUnreadMessages = messageUI.unreadCount.orZero() > 0
        )

        // wardId follows the same first-ward rule as showAnnouncement and is empty when there are
        // no wards.
        messageEvents.tryEmit(
            ShowMessageThreadDTO(
                threadUI = threadUI,
                wardId = messageUI.wards.firstOrNull()?.userId.orEmpty()
            )
        )
        viewModelScope.launch {
            refreshNotificationCenterUnreadCount()
        }
    }

    internal fun trackAnnouncementsViewed() {
        // Unread-only maps to the unread type; unspecified and every other filter fall back to all
        // announcements.
        val filterType = when (activityFilter.value) {
            ActivityFilter.ACTIVITY_FILTER_UNSPECIFIED -> NotificationFilterType.ALL_ANNOUNCEMENTS
            ActivityFilter.ACTIVITY_FILTER_UNREAD_ONLY -> NotificationFilterType.UNREAD_ANNOUNCEMENTS
            else -> NotificationFilterType.ALL_ANNOUNCEMENTS
        }
        // The params carry the filter type, with announcementPage as the page count.
        val params = NotificationViewedParams(filterType, pageCount = announcementPage).toMap()
        analytics.tracker.logEvent("global_announcements_viewed", params, AnalyticsNoProps)
    }

    internal fun trackMessagesViewed() {
        val filterType = when (activityFilter.value) {
            ActivityFilter.ACTIVITY_FILTER_UNSPECIFIED -> NotificationFilterType.ALL_MESSAGES
            ActivityFilter.ACTIVITY_FILTER_UNREAD_ONLY -> NotificationFilterType.UNREAD_MESSAGES
            else -> NotificationFilterType.ALL_MESSAGES
        }
        val params = NotificationViewedParams(filterType, pageCount = messagePage).toMap()
        analytics.tracker.logEvent("global_messages_viewed", params, AnalyticsNoProps)
    }

}
