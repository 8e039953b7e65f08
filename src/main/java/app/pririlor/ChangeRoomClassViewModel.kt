package app.pririlor

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.chat2.ChatUpdateLambda
import app.chat2.EventTypeFlow
import app.classes.ClassesViewModel
import app.pririlor.CurrentClassUseCase as ChangeCurrentClass
import app.events.EventViewModel
import app.staff.ActionSuspendLambda
import app.staff.StaffFlowLambda
import app.badges.BadgeSubscriptionManager
import app.auth.GetAuthUserUseCase
import app.ward.WardSelectionUseCase
import app.cache.CookieRefreshCache
import app.ward.SetCurrentWardUseCase as OwnerSource
// The events under the names this file registers them (their handlers' cases in ChatUpdateLambda)
import app.pririlor.ChangeCurrentClass as SelectWard
import app.pririlor.InitializeUser as ConfirmClass
import app.pririlor.ChangeCurrentWard as ChangeWard
import app.pririlor.UpdateBadges as Dismiss
import app.pririlor.ScreenClosed as Retry
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.map

class ChangeRoomClassViewModel(
    val analytics: Analytics,
    val classesRepository: ClassesViewModel,
    currentUser: GetAuthUserUseCase,
    currentClassUseCase: ChangeCurrentClass,
    getGuardianWardsListUseCase: CookieRefreshCache,
    val setCurrentWardUseCase: OwnerSource,
    getCurrentWardUseCase: WardSelectionUseCase,
    badgesNotifier: BadgeSubscriptionManager
) : EventViewModel<ChangeRoomClassEvent, ChangeRoomClassState>() {
    var title: String = ""

    /** Where the screen was opened from (the analytics' ui_source of a class switch). */
    fun setSource(source: String) {
        title = source
    }

    /** The classes to pick from: the current ward's (a guardian's) or the user's own. */
    val classes: kotlinx.coroutines.flow.Flow<List<app.schedule.ClassInfo>>
        get() = states.map { it.mapOfClasses[it.currentSelectedWardId] ?: it.mapOfClasses.values.flatten() }

    /** A class card was picked: that class (of the current ward) becomes the current one. */
    fun onCarouselClick(classInfo: app.schedule.ClassInfo) =
        dispatch(SelectClass(classInfo.roomId, classInfo.sectionId, getState().currentSelectedWardId.ifEmpty { null }))

    /** The screen is closed without a pick. */
    fun onClose() = dispatch(app.pririlor.ScreenClosed)


    override fun initialState(): ChangeRoomClassState = ChangeRoomClassState(isGuardian = false, currentSelectedWardId = "", selectedClassId = "", selectedRoomId = "", mapOfClasses = emptyMap(), closeScreen = false, badges = emptyList())

    init {
        val selectClassHandler = StaffFlowLambda(2, this)
        if (handlers.containsKey(SelectClass::class.java)) {
            throw Exception("on<${SelectClass::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        handlers[SelectClass::class.java] = selectClassHandler
        EventTypeFlow(events, 10).onEach(SelectClassCollector(this, selectClassHandler)).launchIn(viewModelScope)

        val selectWardHandler = ChatUpdateLambda(this, null, 9)
        if (handlers.containsKey(SelectWard::class.java)) {
            throw Exception("on<${SelectWard::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        handlers[SelectWard::class.java] = selectWardHandler
        EventTypeFlow(events, 11).onEach(SelectWardCollector(this, selectWardHandler)).launchIn(viewModelScope)

        currentClassUseCase.repository.currentClass.onEach(CurrentClassUpdate(this, null)).launchIn(viewModelScope)

        val confirmClassHandler = ChatUpdateLambda(this, null, 10)
        if (handlers.containsKey(ConfirmClass::class.java)) {
            throw Exception("on<${ConfirmClass::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        handlers[ConfirmClass::class.java] = confirmClassHandler
        EventTypeFlow(events, 12).onEach(ConfirmClassCollector(this, confirmClassHandler)).launchIn(viewModelScope)

        currentUser.observe().onEach(CurrentUserUpdate(this, null)).launchIn(viewModelScope)

        val initializeWardsListHandler = ChatUpdateLambda(this, null, 11)
        if (handlers.containsKey(InitializeWardsList::class.java)) {
            throw Exception("on<${InitializeWardsList::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        handlers[InitializeWardsList::class.java] = initializeWardsListHandler
        EventTypeFlow(events, 13).onEach(ChangeRoomInitCollector(this, initializeWardsListHandler)).launchIn(viewModelScope)

        val changeWardHandler = ChatUpdateLambda(this, null, 12)
        if (handlers.containsKey(ChangeWard::class.java)) {
            throw Exception("on<${ChangeWard::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        handlers[ChangeWard::class.java] = changeWardHandler
        EventTypeFlow(events, 14).onEach(ChangeWardCollector(this, changeWardHandler)).launchIn(viewModelScope)

        getCurrentWardUseCase.observe().onEach(CurrentWardUpdate(this, null)).launchIn(viewModelScope)

        getGuardianWardsListUseCase.observe().onEach(WardsListUpdate(this, null)).launchIn(viewModelScope)

        val retryHandler = ActionSuspendLambda(this, null)
        if (handlers.containsKey(Retry::class.java)) {
            throw Exception("on<${Retry::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        handlers[Retry::class.java] = retryHandler
        EventTypeFlow(events, 8).onEach(RetryCollector(this, retryHandler)).launchIn(viewModelScope)

        val dismissHandler = ChatUpdateLambda(this, null, 8)
        if (handlers.containsKey(Dismiss::class.java)) {
            throw Exception("on<${Dismiss::class.java.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        handlers[Dismiss::class.java] = dismissHandler
        EventTypeFlow(events, 9).onEach(DismissCollector(this, dismissHandler)).launchIn(viewModelScope)

        badgesNotifier.badgesFlow.onEach(BadgesUpdate(this, null)).launchIn(viewModelScope)
    }
}
